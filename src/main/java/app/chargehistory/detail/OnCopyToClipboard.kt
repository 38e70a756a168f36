/*
 * Carries the id string that a copy-to-clipboard action should copy.
 */
package app.chargehistory.detail

internal data class OnCopyToClipboard(val id: String)
