package app.core;

import java.security.cert.X509Certificate;

/**
 * Maps one certificate to another; the mapping is up to each implementation.
 */
public interface TrustStore {
    /**
     * Transform a {@link X509Certificate}.
     *
     * @param certificate Certificate to be transformed
     * @return Transformed certificate
     */
    X509Certificate transform(X509Certificate certificate);
}
