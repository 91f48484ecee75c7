/*
 * Rebuilds a peer certificate chain from the first certificate in the list up to a trusted root.
 * Each step takes an issuer from the trust store if it holds one. Otherwise it searches the
 * remaining supplied certificates for one whose subject matches the issuer and whose key verifies
 * the signature. The method returns on a verified self-signed trusted certificate, or when nothing
 * more is found after a trusted one. Failures surface as SSLPeerUnverifiedException, and equality
 * depends only on the trust store.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainBuilder extends ButtonTheme {
    public final TrustStore trustStore;

    public CertificateChainBuilder(TrustStore trustStore) {
        this.trustStore = trustStore;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CertificateChainBuilder) && ObjectsUtil.areEqual(((CertificateChainBuilder) obj).trustStore, this.trustStore));
    }

    @Override
    public final int hashCode() {
        return this.trustStore.hashCode();
    }

    @Override
    public final List clean(List list, String str) {
        // The deque holds candidates not yet placed in the chain; an empty input list makes
        // removeFirst throw NoSuchElementException.
        ArrayDeque arrayDeque = new ArrayDeque(list);
        ArrayList arrayList = new ArrayList();
        arrayList.add(arrayDeque.removeFirst());
        boolean foundTrustedCertificate = false;

        // Allows at most nine extension steps, after which the loop falls through to the
        // chain-too-long error.
        for (int i = 0; i < 9; i++) {
            X509Certificate toVerify = (X509Certificate) arrayList.get(arrayList.size() - 1);
            X509Certificate trustedCert = this.trustStore.findTrustedIssuer(toVerify);
            if (trustedCert != null) {
                // The trusted issuer is appended unless the chain is just the leaf and the leaf is
                // itself that trusted certificate, which avoids listing it twice.
                if (arrayList.size() > 1 || !toVerify.equals(trustedCert)) {
                    arrayList.add(trustedCert);
                }
                // A self-signed trusted certificate whose own key verifies its signature ends the
                // chain; if verification throws, the loop goes on from that certificate.
                if (ObjectsUtil.areEqual(trustedCert.getIssuerDN(), trustedCert.getSubjectDN())) {
                    try {
                        trustedCert.verify(trustedCert.getPublicKey());
                        return arrayList;
                    } catch (GeneralSecurityException ignored) {
                    }
                }
                // Once any trusted certificate is in the chain, running out of candidates later
                // returns the chain instead of failing.
                foundTrustedCertificate = true;
            } else {
                Iterator it = arrayDeque.iterator();
                while (true) {
                    if (it.hasNext()) {
                        X509Certificate signingCert = (X509Certificate) it.next();
                        if (ObjectsUtil.areEqual(toVerify.getIssuerDN(), signingCert.getSubjectDN())) {
                            try {
                                toVerify.verify(signingCert.getPublicKey());
                                // Removing the used certificate stops it being chosen again
                                // further up the chain.
                                it.remove();
                                arrayList.add(signingCert);
                                break;
                            } catch (GeneralSecurityException ignored) {
                            }
                        }
                    } else {
                        if (!foundTrustedCertificate) {
                            throw sneakyThrow(new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify));
                        }
                        return arrayList;
                    }
                }
            }
        }
        throw sneakyThrow(new SSLPeerUnverifiedException("Certificate chain too long: " + arrayList));
    }

    // Rethrows a checked exception without declaring it on the overridden method.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
