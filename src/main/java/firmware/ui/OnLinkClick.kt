/*
 * A data class intent that carries a url and compares by value.
 */
package firmware.ui

internal data class OnLinkClick(
    val url: String,
) : FirmwareIntent()
