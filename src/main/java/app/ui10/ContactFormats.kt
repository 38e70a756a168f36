package app.ui10

import java.util.Locale

/**
 * The user's country code as the reward claim's state collector (app.account.StateCollector) keeps it, to compare with
 * the dealer's: in upper case, as the service partners' codes are.
 */
object ContactFormats {
    @JvmStatic
    fun format(countryCode: String): String = countryCode.uppercase(Locale.ROOT)
}
