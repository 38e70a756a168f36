/*
 * JSON body that carries a single consented flag for a decision.
 */
package cz.prinenix.api.bff_consents.v2

import com.squareup.moshi.Json

data class ConsentDecisionDto(

    @Json(name = "consented")
    val consented: Boolean
)
