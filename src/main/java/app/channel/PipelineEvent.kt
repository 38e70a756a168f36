package app.channel

/** What the push pipeline's inbox is asked to do with the push token: fetch one, or drop the current one (on sign-out). */
enum class PipelineEvent {
    RequestToken,
    InvalidateToken,
}
