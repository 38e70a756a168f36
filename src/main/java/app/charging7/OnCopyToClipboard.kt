/*
 * Defines the clipboard event that carries the text to be copied.
 */
package app.charging7

data class OnCopyToClipboard(val text: String) : ClipboardEvent()
