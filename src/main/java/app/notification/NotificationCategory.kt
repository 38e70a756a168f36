package app.notification

import app.R

/**
 * The notification channels the app creates for the marketing push SDK's messages, with the title and description
 * of the settings topic each one carries ([Marketing]: the offers topic, `notification_topic_offers`).
 */
enum class NotificationCategory(val titleRes: Int, val subtitleRes: Int) {
    Marketing(R.string.notification_topic_offers, R.string.notification_topic_offers_description),
}
