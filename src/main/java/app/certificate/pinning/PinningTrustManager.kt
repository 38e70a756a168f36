package app.certificate.pinning

import app.certificate.CertStoreHolder
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Trusts a server only when its leaf certificate's SHA-256 fingerprint is one of those pinned for
 * the certificate's common name in [store]; client certificates are never trusted.
 */
class PinningTrustManager(private val store: CertStoreHolder) : X509TrustManager {

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        throw CertificateException("Client certificates are not trusted")
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        val leaf = chain?.firstOrNull() ?: throw CertificateException("The server sent no certificate")
        val commonName = commonNameOf(leaf) ?: throw CertificateException("The server certificate has no common name")
        val fingerprint = MessageDigest.getInstance("SHA-256").digest(leaf.encoded)
        if (store.fingerprintsFor(commonName).none { it.contentEquals(fingerprint) }) {
            throw CertificateException("The server certificate of $commonName is not pinned")
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()

    /** The CN attribute of the subject's RFC 2253 name ("CN=host,O=..."), escapes removed. */
    private fun commonNameOf(certificate: X509Certificate): String? =
        COMMON_NAME.find(certificate.subjectX500Principal.name)?.groupValues?.get(1)
            ?.replace(Regex("""\\(.)"""), "$1")

    private companion object {
        val COMMON_NAME = Regex("""(?:^|,)\s*CN=((?:\\.|[^,\\])*)""", RegexOption.IGNORE_CASE)
    }
}
