/*
 * Holds the immutable state of a reward redemption screen, with a pickup date and a service
 * partner, and derives display text and whether the request can be submitted from it. Changes go
 * through copy, either Kotlin's own or the static Java-facing form.
 */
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
    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(state: ActionModel, error: ErrorInfo?, isLoading: Boolean, rewardId: String?, rewardName: String?, imageUrl: URL?, points: Int, isDatePickerDialogVisible: Boolean, pickupDate: LocalDate?, servicePartnerInfo: ServicePartner?, additionalInformation: String?, isServicePartnerInfoLoading: Boolean, userCountryCode: String?, mask: Int): ActionModel = state.copy(
            error = if ((mask and 1) != 0) state.error else error,
            isLoading = if ((mask and 2) != 0) state.isLoading else isLoading,
            rewardId = if ((mask and 4) != 0) state.rewardId else rewardId as String,
            rewardName = if ((mask and 8) != 0) state.rewardName else rewardName as String,
            imageUrl = if ((mask and 16) != 0) state.imageUrl else imageUrl,
            points = if ((mask and 32) != 0) state.points else points,
            isDatePickerDialogVisible = if ((mask and 64) != 0) state.isDatePickerDialogVisible else isDatePickerDialogVisible,
            pickupDate = if ((mask and 128) != 0) state.pickupDate else pickupDate,
            servicePartnerInfo = if ((mask and 256) != 0) state.servicePartnerInfo else servicePartnerInfo,
            additionalInformation = if ((mask and 512) != 0) state.additionalInformation else additionalInformation,
            isServicePartnerInfoLoading = if ((mask and 1024) != 0) state.isServicePartnerInfoLoading else isServicePartnerInfoLoading,
            userCountryCode = if ((mask and 2048) != 0) state.userCountryCode else userCountryCode,
        )
    }

    val pickupDateText: String? = pickupDate?.let { it.formatMediumDate() }
    /**
     * False whenever the user's country is unknown, even if the partner's countryCode is also
     * null, since both must be the same non-null code.
     */
    val isCountryCodeMatching =
        userCountryCode != null && servicePartnerInfo?.countryCode == userCountryCode
    /**
     * Needs a chosen date and a partner from the user's country. With both set but countries "DE"
     * and "AT", this stays false.
     */
    val isSubmittable = pickupDate != null && servicePartnerInfo != null && isCountryCodeMatching
}
