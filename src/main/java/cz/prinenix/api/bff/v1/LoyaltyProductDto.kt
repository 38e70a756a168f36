/*
 * Moshi shape describing one loyalty product: its code, name and description, a list of benefit
 * strings, the order action text, two legal texts and an image URL, all declared non-null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class LoyaltyProductDto (

    @Json(name = "code")
    val code: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "benefits")
    val benefits: kotlin.collections.List<String>,

    @Json(name = "defaultOrderActionText")
    val defaultOrderActionText: String,

    @Json(name = "legalConsent")
    val legalConsent: String,

    @Json(name = "legalInformation")
    val legalInformation: String,

    @Json(name = "productImageUrl")
    val productImageUrl: String

)
