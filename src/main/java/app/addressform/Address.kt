package app.addressform

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * An address as the billing and card delivery forms produce it; the company, e-mail and phone may
 * be missing.
 */
@Serializable
@Parcelize
data class Address(
    val firstName: String,
    val lastName: String,
    val company: String?,
    val street: String,
    val houseNumber: String,
    val postalCode: String,
    val city: String,
    val country: Country,
    val email: String?,
    val phone: String?,
) : Parcelable
