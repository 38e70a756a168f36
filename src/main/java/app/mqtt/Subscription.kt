package app.mqtt

import app.config.AsyncMessage
import app.flow3.Result as Outcome
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Subscription data class.
 */
data class Subscription(

    /**
     * The number of subscribers to a topic.
     */
    val count: Int,

    /**
     * The flow used to collect subscription message data.
     */
    val flow: MutableSharedFlow<Outcome<AsyncMessage>?>,

    /**
     * Is this topic subscribed to.
     */
    val isSubscribed: Boolean
)
