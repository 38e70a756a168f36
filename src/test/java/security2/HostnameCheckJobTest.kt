package security2

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * The host name check of a TLS handshake: the server's certificate is accepted for the host it names, refused for
 * another host and refused when the handshake brings no certificate.
 */
@RunWith(RobolectricTestRunner::class)
class HostnameCheckJobTest {

    /** A certificate issued for bff.standin.example only (its subject alternative name). */
    private val certificate = CertificateFactory.getInstance("X.509").generateCertificate("""
        -----BEGIN CERTIFICATE-----
        MIIBszCCAVmgAwIBAgIUBhW7vIWe6aFRdmg1bDsYqFQm+LUwCgYIKoZIzj0EAwIw
        HjEcMBoGA1UEAwwTYmZmLnN0YW5kaW4uZXhhbXBsZTAgFw0yNjEyMTYwMTMyNTVa
        GA8yMTI2MTEyMjAxMzI1NVowHjEcMBoGA1UEAwwTYmZmLnN0YW5kaW4uZXhhbXBs
        ZTBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABKrDs+iBKOMrtHbnISSHIc8BJE9B
        5Wn0TrN3hubqCq0KzH3JJbL967hS2m4ktZuxNao/xY/k5RDd5xC7fg/P7AyjczBx
        MB0GA1UdDgQWBBSkeVJQ4V5Ay+jM1Z4GQMeP4dUNSzAfBgNVHSMEGDAWgBSkeVJQ
        4V5Ay+jM1Z4GQMeP4dUNSzAPBgNVHRMBAf8EBTADAQH/MB4GA1UdEQQXMBWCE2Jm
        Zi5zdGFuZGluLmV4YW1wbGUwCgYIKoZIzj0EAwIDSAAwRQIgd2xG0pMkbPz8vnHm
        9oGBkXb63zM0tHhUmkYUfvhcBfsCIQCztogQAOViNDUhsHTmEOdddIugOf9w0cD0
        Mjmrse00BA==
        -----END CERTIFICATE-----
    """.trimIndent().byteInputStream()) as X509Certificate

    @Test
    fun `the certificate is accepted for its own host and refused for another`() {
        assertTrue(DefaultHostnameVerifier.INSTANCE.verify(arrayOf(certificate), "bff.standin.example", null))
        assertFalse(DefaultHostnameVerifier.INSTANCE.verify(arrayOf(certificate), "evil.example", null))
    }

    @Test
    fun `a handshake without a certificate is refused`() {
        assertFalse(DefaultHostnameVerifier.INSTANCE.verify(emptyArray(), "bff.standin.example", null))
    }
}
