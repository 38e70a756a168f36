package app.welvivia.detail

/**
 * Being a data class, two instances with the same text compare equal.
 */
data class OnCopyToClipboard(val text: String) : CustomDriveAvailability()
