package app.coroutine5

import app.coroutine5.internal.LinkedNodes

/** Yields the child jobs that are attached to the current state of [owner]. */
internal suspend fun SequenceScope<ChildJob>.resumeWaiters(owner: WaiterRegistry) {
    // Nothing is yielded when the registry holds neither a single waiter nor a tail holder.
    when (val state = WaiterRegistry.registry.get(owner)) {
        is WaitingNode -> yield(state.child)
        is TailHolder -> {
            // Returns without yielding when there is no tail node.
            val head = state.tailNode() ?: return
            var current = LinkedNodes.registry.get(head) as LinkedNodes
            // The list is circular with head as the sentinel, so the walk stops on wrapping back
            // to it. Only WaitingNode entries yield.
            while (current != head) {
                if (current is WaitingNode) yield(current.child)
                current = current.next()
            }
        }
    }
}
