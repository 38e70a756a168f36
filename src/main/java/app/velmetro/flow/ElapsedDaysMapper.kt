/*
 * Maps a timestamp to a feed date label by comparing whole calendar days, taking the input's date
 * in its own offset and today's date from the system clock.
 */
package app.velmetro.flow

import app.ui9.DeliveryScreenContent
import app.feed.FeedItemDaysAgo
import app.feed.FeedItemSimpleDate
import app.feed.FeedItemRecent
import app.action3.Producer
import java.time.OffsetDateTime

class ElapsedDaysMapper : Producer<DeliveryScreenContent> {
    companion object {
        @JvmStatic
        fun daysSince(input: OffsetDateTime): DeliveryScreenContent {
            val today = OffsetDateTime.now().toLocalDate()
            val day = input.toLocalDate()
            val daysDiff = today.toEpochDay() - day.toEpochDay()

            return if (today.toEpochDay() == day.toEpochDay()) {
                FeedItemRecent
            } else if (daysDiff < 7) {
                FeedItemDaysAgo(daysDiff.toInt())
            } else {
                FeedItemSimpleDate(day)
            }
        }
    }

    override fun invoke(): DeliveryScreenContent = daysSince(Unit as OffsetDateTime)
}
