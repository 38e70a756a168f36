/*
 * One page of Discover News posts, together with paging metadata for the next request.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class DiscoverNewsFeedDto(

    @Json(name = "data")
    val `data`: kotlin.collections.List<DiscoverNewsPostDto>,
    @Json(name = "paging")
    val paging: PagingMetadataDto,
)
