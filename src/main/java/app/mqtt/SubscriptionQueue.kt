package app.mqtt

import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.LinkedBlockingDeque

/**
 * A collection to hold subscription details for batching.
 */
class SubscriptionQueue: LinkedBlockingDeque<SubscriptionRequest>() {

    /**
     * Used to notify collectors that the contents have updated.
     */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 100)

    /**
     * Add an item to the deque and emit an event.
     *
     * @return TRUE if the item was added.
     */
    suspend fun enqueue(element: SubscriptionRequest): Boolean {

        // Add
        return add(element).apply {

            // Notify
            events.emit(Unit)
        }
    }

    /**
     * Check if contains request.
     *
     * @return TRUE if found.
     */
    override fun contains(element: SubscriptionRequest?): Boolean {
        // Data-class equality finds a request by value, so SubscribeRequest("1", "a/b") matches
        // any equal instance already queued.
        if (element == null || element is SubscriptionRequest) {
            return super.contains(element)
        }

        return false
    }

    /**
     * Remove an item from the deque.
     *
     * @return TRUE if the item was removed.
     */
    override fun remove(element: SubscriptionRequest?): Boolean {
        // Removes only the first equal request; later duplicates stay queued.
        if (element == null || element is SubscriptionRequest) {
            return super.remove(element)
        }

        return false
    }
}
