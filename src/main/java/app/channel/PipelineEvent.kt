package app.channel

/**
 * What the push pipeline's inbox is asked to do with the push token: drop the current one (on
 * sign-out), or fetch one. The token worker's collector switches on the ordinal in this order
 * (0 deletes the token, 1 fetches it).
 */
enum class PipelineEvent {
    InvalidateToken,
    RequestToken,
}

/** The inbox events under the name the token worker's collector casts to. */
typealias ChannelType = PipelineEvent
