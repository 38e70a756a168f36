/*
 * Moshi shape that groups a listing header and a legal-consent object with the list of
 * LoyaltyProductDto entries.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class LoyaltyProductsDto (

    @Json(name = "productsHeader")
    val productsHeader: LoyaltyProductsHeaderDto,

    @Json(name = "legalConsent")
    val legalConsent: LoyaltyProductsLegalConsentDto,

    @Json(name = "products")
    val products: kotlin.collections.List<LoyaltyProductDto>

)
