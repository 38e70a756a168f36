/*
 * Creates a SemaphoreSegment from an id and an optional predecessor, with 0 as the third argument.
 */
package app.sync.semaphore

object SegmentFactoryRef : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
