/*
 * Holds one certificate entry: id, provider, optional status text and highlight flag.
 */
package app.charging4

import app.charging9.CertificateProvider

data class CertificateItem(
    val id: String,
    val certificateProvider: CertificateProvider,
    val status: String?,
    val statusHighlight: Boolean
)
