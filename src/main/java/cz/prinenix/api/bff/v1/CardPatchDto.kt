/*
 * Carries a partial update with a single nullable isDefault flag that defaults to null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class CardPatchDto (

    @Json(name = "isDefault")
    val isDefault: kotlin.Boolean? = null

)
