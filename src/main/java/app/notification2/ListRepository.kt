package app.notification2

/** The push-token channel as the notification code is given it (its implementation is app.channel.ChannelPipeline). */
interface ListRepository
