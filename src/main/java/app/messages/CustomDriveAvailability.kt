package app.messages

/**
 * The navigator as the message screens hold it: it opens the target of a deep link.
 */
interface CustomDriveAvailability {
    fun handleDeepLink(deeplink: String, clearBackStack: Boolean, addChildDestinationsToBackStack: Boolean)
}
