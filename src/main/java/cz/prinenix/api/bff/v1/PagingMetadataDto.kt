package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Which page of the feed this is; mirrors the pageNumber and pageSize query of the request.
 */
data class PagingMetadataDto(
    @Json(name = "pageNumber")
    val pageNumber: kotlin.Int? = null,
    @Json(name = "pageSize")
    val pageSize: kotlin.Int? = null,
)
