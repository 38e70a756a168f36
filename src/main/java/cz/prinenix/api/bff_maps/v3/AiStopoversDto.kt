/*
 * Holds stopover preferences that Moshi maps from JSON keys of the same names: categories, budget,
 * dog allowance, kitchen types and a person value.
 */
package cz.prinenix.api.bff_maps.v3

import com.squareup.moshi.Json

data class AiStopoversDto(
    @Json(name = "categories")
    val categories: List<String>,

    @Json(name = "budget")
    val budget: Int,

    @Json(name = "allowDogs")
    val allowDogs: Boolean,

    @Json(name = "kitchen")
    val kitchen: List<String>,

    @Json(name = "person")
    val person: String,

    @Json(name = "wheelChairAccessible")
    val wheelChairAccessible: Boolean? = null
)
