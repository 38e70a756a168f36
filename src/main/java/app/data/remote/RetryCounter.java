/*
 * Holds one mutable int, value, and implements CertificateUpdateCallback without declaring any
 * method of its own.
 */
package app.data.remote;

import certificates.CertificateUpdateCallback;

public final class RetryCounter implements CertificateUpdateCallback {
    public int value;
}
