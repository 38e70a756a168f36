package app.ui10

import android.telephony.PhoneNumberUtils
import java.util.Locale

/**
 * A phone number as the service booking shows it (the partner's contact suggestion): formatted for the device's
 * country, or as it stands when it cannot be formatted.
 */
object PhoneFormatter {
    @JvmStatic
    fun format(phone: String): String = PhoneNumberUtils.formatNumber(phone, Locale.getDefault().country) ?: phone
}
