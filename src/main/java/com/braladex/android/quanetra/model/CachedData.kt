package com.braladex.android.quanetra.model

import java.util.Date

/**
 * The pinned certificates as the store keeps them (sorted), and the time up to which they are
 * accepted before an update is due.
 */
data class CachedData(
    val certificates: Array<CertificateInfo>,
    val nextUpdate: Date,
)
