package app.sync.semaphore

/**
 * One segment of a semaphore's queue of waiters: its index in the queue, the segment before it and
 * how many pointers (head, tail) still refer to it.
 */
class SemaphoreSegment(val id: Long, prev: SemaphoreSegment?, pointers: Int) {
    var prev: SemaphoreSegment? = prev
    var pointers: Int = pointers
}
