package app.ui10

/**
 * The contact suggestion's phone number as the badge data's state collector (app.account.StateCollector) formats
 * it: [PhoneFormatter]'s format, for the device's country, or as it stands.
 */
object ContactFormats {
    @JvmStatic
    fun format(phone: String): String = PhoneFormatter.format(phone)
}
