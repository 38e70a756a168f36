package api.services

import app.feed.FeedItemDaysAgo
import app.feed.FeedItemRecent
import app.feed.FeedItemSimpleDate
import app.loader.Loader
import app.velmetro.flow.ElapsedDaysMapper
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.DiscoverNewsApi
import cz.prinenix.api.bff.v1.DiscoverNewsMediaDto
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news job: the maker's news feed, newest first, the next page carrying the older posts. */
@RunWith(RobolectricTestRunner::class)
class DiscoverNewsJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the news feed lists the newest posts first, dated as days ago, and pages on to the older ones`() = runBlocking {
        // Kind 29 is the lazy loader through which the app's Koin module hands out the news API
        val api: DiscoverNewsApi = (LazyCoroutineTask(SignedInStandIn().scope(Serializer.moshi), 29) as Loader).loadNext()
        val posts = BackendStandIn.state.news.sortedByDescending { it.publishedAt }

        val first = api.getDiscoverNews(0, 3).body()!!
        assertEquals(posts.take(3).map { it.url }, first.data.map { it.originalPostUrl })
        assertEquals(posts[0].publishedAt.toInstant(), first.data[0].publishedAt.toInstant())
        assertEquals(DiscoverNewsMediaDto.Type.IMAGE, first.data[0].media.single().type)
        // Each post's date as the feed labels it (ElapsedDaysMapper): posted today recent, within the week days ago,
        // older by its date
        assertEquals(FeedItemDaysAgo(1), ElapsedDaysMapper.daysSince(first.data[0].publishedAt))
        val now = OffsetDateTime.now()
        assertEquals(FeedItemRecent, ElapsedDaysMapper.daysSince(now))
        assertEquals(FeedItemDaysAgo(6), ElapsedDaysMapper.daysSince(now.minusDays(6)))
        assertEquals(FeedItemSimpleDate(now.minusDays(7).toLocalDate()), ElapsedDaysMapper.daysSince(now.minusDays(7)))

        val next = api.getDiscoverNews(1, 3).body()!!
        assertEquals(posts.drop(3).map { it.url }, next.data.map { it.originalPostUrl })
        assertEquals(1, next.paging.pageNumber)
    }
}
