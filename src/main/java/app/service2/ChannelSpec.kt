package app.service2

/**
 * Describes the notification channel that the app's ongoing services post to; the Koin module hands
 * it to NotificationChannels together with the NotificationManager.
 */
class ChannelSpec
