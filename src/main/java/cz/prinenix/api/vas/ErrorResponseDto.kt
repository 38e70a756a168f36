/*
 * Error body holding optional validation errors and an optional single error detail.
 */
package cz.prinenix.api.vas

import com.squareup.moshi.Json

data class ErrorResponseDto(
    @Json(name = "errors")
    val errors: List<ValidationErrorDto>? = null,
    @Json(name = "errorDetail")
    val errorDetail: ErrorDetailDto? = null
)
