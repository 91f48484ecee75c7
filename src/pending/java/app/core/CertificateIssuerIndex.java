/*
 * Indexes X.509 certificates by subject name so that the issuer of another certificate can be
 * found. The constructor groups the certificates under their subject principal; findIssuer looks
 * up the group keyed by the target's issuer principal and tries each candidate's public key
 * against the signature. Equality and hash come from the map alone.
 */
package app.core;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIssuerIndex implements TrustStore {
    /**
     * Maps each subject X500Principal to a LinkedHashSet of certificates with that subject,
     * keeping constructor order for both keys and set members.
     */
    public final LinkedHashMap certsByIssuer;

    public CertificateIssuerIndex(X509Certificate... certificates) {
        LinkedHashMap map = new LinkedHashMap<>();
        for (X509Certificate certificate : certificates) {
            X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
            Object set = map.get(subjectX500Principal);
            // Certificates that share a subject go into one set; an equal certificate passed twice
            // is stored once, because Set.add ignores duplicates.
            if (set == null) {
                set = new LinkedHashSet<>();
                map.put(subjectX500Principal, set);
            }
            ((Set) set).add(certificate);
        }
        this.certsByIssuer = map;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || obj instanceof CertificateIssuerIndex && ObjectsUtil.areEqual(((CertificateIssuerIndex) obj).certsByIssuer, this.certsByIssuer);
    }

    @Override
    public final int hashCode() {
        return certsByIssuer.hashCode();
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate certificate) {
        X500Principal issuerX500Principal = certificate.getIssuerX500Principal();
        Set set = (Set) this.certsByIssuer.get(issuerX500Principal);
        Object issuer = null;
        // When no certificate has a matching subject, null comes back without any signature check.
        if (set == null) {
            return null;
        }
        // The first certificate whose public key verifies the signature is the issuer.
        for (Object item : set) {
            Object ref;
            Object value = ref = item;
            Certificate candidate = (X509Certificate) ref;
            try {
                // verify throws when the key does not match or verification fails in any other
                // way; any exception moves on to the next candidate, and null comes back if none
                // verifies.
                certificate.verify(candidate.getPublicKey());
                issuer = value;
            } catch (Exception e) {
                continue;
            }
            break;
        }
        return (X509Certificate) issuer;
    }
}
