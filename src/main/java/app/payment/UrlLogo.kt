/*
 * Logo variant that points at a remote image by URL.
 */
package app.payment



data class UrlLogo(val url: String): PaymentLogo()
