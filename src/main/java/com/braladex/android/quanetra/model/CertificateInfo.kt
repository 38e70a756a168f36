package com.braladex.android.quanetra.model

import java.util.Date

/**
 * One pinned certificate as the store keeps it: its common name, the fingerprint of the
 * certificate and the time after which it is no longer accepted.
 */
data class CertificateInfo(
    val commonName: String,
    val fingerprint: ByteArray,
    val expires: Date,
) : Comparable<CertificateInfo> {

    fun isExpired(date: Date): Boolean = expires.before(date)

    /** Sorted by common name, then by the later expiry first. */
    override fun compareTo(other: CertificateInfo): Int {
        val byName = commonName.compareTo(other.commonName)
        return if (byName != 0) byName else -expires.compareTo(other.expires)
    }

    override fun equals(other: Any?): Boolean = other is CertificateInfo &&
        commonName == other.commonName && fingerprint.contentEquals(other.fingerprint) &&
        expires == other.expires

    override fun hashCode(): Int = 31 * (31 * commonName.hashCode() + fingerprint.contentHashCode()) + expires.hashCode()
}
