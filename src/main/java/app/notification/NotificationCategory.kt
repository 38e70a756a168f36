package app.notification

/**
 * The notification channels the app creates for the marketing push SDK's messages, with the title and description
 * of the settings topic each one carries ([Marketing]: the offers topic, `notification_topic_offers`).
 */
enum class NotificationCategory(val titleRes: Int, val subtitleRes: Int) {
    Marketing(2131888553, 2131888554),
}
