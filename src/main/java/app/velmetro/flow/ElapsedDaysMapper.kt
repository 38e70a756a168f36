package app.velmetro.flow

import app.ui9.DeliveryScreenContent
import app.feed.FeedItemDaysAgo
import app.feed.FeedItemSimpleDate
import feed.FeedItemToday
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
                FeedItemToday
            } else if (daysDiff < 7) {
                FeedItemDaysAgo(days = daysDiff.toInt())
            } else {
                FeedItemSimpleDate(day)
            }
        }
    }

    override fun invoke(): DeliveryScreenContent = daysSince(Unit as OffsetDateTime)
}
