/*
 * Builds a semaphore segment from an id and a previous segment, passing 0 as the third argument.
 */
package app.sync.semaphore

object SegmentAllocator : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
