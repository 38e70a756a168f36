package security2;

import org.conscrypt.ConscryptHostnameVerifier;
import okhttp3.internal.tls.OkHostnameVerifier;
import java.security.cert.X509Certificate;
import javax.net.ssl.SSLSession;

public final class DefaultHostnameVerifier implements ConscryptHostnameVerifier {
    /**
     * One shared instance; the class declares no state of its own.
     */
    public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();

    /**
     * Checks the handshake's leaf certificate against the host name (subject alternative names, as
     * OkHttp does); a missing certificate chain or host name is refused.
     */
    @Override
    public boolean verify(X509Certificate[] certificates, String hostname, SSLSession session) {
        if (certificates == null || certificates.length == 0 || hostname == null) {
            return false;
        }
        return OkHostnameVerifier.INSTANCE.verify(hostname, certificates[0]);
    }
}
