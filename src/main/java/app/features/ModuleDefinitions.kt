package app.features

import app.feed.FeedItem
import app.feed.Media
import app.feed.MediaType
import cz.prinenix.api.bff.v1.DiscoverNewsFeedDto
import cz.prinenix.api.bff.v1.DiscoverNewsMediaDto

/**
 * A mapper of a response body that [variant] picks (R8 merged several into one function object). Variant 29, the
 * discover feed's load (app.velmetro.flow.DataFlowMapper): the feed's posts as [FeedItem]s, in the feed's order, each
 * with its media. No other variant is built by a file the start reaches: they throw [IllegalStateException].
 */
class ModuleDefinitions(private val variant: Int) : (Any?) -> Any? {
    override fun invoke(body: Any?): Any? = when (variant) {
        29 -> (body as DiscoverNewsFeedDto).data.map { post ->
            FeedItem(
                text = post.text,
                media = post.media.map { Media(it.url, it.type.toMediaType()) },
                originalPostUrl = post.originalPostUrl,
                date = post.publishedAt,
            )
        }
        else -> throw IllegalStateException("ModuleDefinitions variant $variant is built by no file the start reaches")
    }

    private fun DiscoverNewsMediaDto.Type.toMediaType(): MediaType = when (this) {
        DiscoverNewsMediaDto.Type.IMAGE -> MediaType.Image
        DiscoverNewsMediaDto.Type.VIDEO -> MediaType.Video
    }
}
