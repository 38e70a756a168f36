/*
 * Wraps a single URL string under the JSON key value.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class UrlDto(@Json(name = "value") val value: String)
