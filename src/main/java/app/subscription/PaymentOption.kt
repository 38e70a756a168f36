package app.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The payment option stored for the user's charging subscription, as the subscription calls
 * return it and the tariff confirmation shows it: the provider's [type] code and [providerName],
 * the option's [details] (and [bankDetails] when it is a bank account), and the text of the button
 * that changes it.
 */
@Serializable
@Parcelize
data class PaymentOption(
    val type: String,
    val providerName: String,
    val details: Details,
    val bankDetails: Details? = null,
    val changeButtonText: String? = null,
) : Parcelable {

    /** The two lines shown for the option (for a bank account: the IBAN's end and the bank). */
    @Serializable
    @Parcelize
    data class Details(
        val title: String,
        val subtitle: String,
    ) : Parcelable
}
