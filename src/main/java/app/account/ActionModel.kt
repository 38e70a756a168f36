package app.account

import app.state5.ErrorInfo
import app.state5.Listener
import app.ui10.formatMediumDate
import java.net.URL
import java.time.LocalDate

data class ActionModel(
    val error: ErrorInfo?,
    val isLoading: Boolean,
    val rewardId: String,
    val rewardName: String,
    val imageUrl: URL?,
    val points: Int,
    val isDatePickerDialogVisible: Boolean,
    val pickupDate: LocalDate?,
    val servicePartnerInfo: ServicePartner?,
    val additionalInformation: String?,
    val isServicePartnerInfoLoading: Boolean,
    val userCountryCode: String?,
) : Listener {
    /**
     * Body properties are computed in the constructor, so copy() recomputes them from the new
     * values.
     */
    val pickupDateText: String? = pickupDate?.let { it.formatMediumDate() }
    /**
     * False whenever userCountryCode is null, even if the partner's code is also null.
     */
    val isCountryCodeMatching =
        userCountryCode != null && servicePartnerInfo?.countryCode == userCountryCode
    val isSubmittable = pickupDate != null && servicePartnerInfo != null && isCountryCodeMatching
}
