/*
 * Combines the primary and guest nomination flows into one flow.
 */
package app.activation

import app.action3.Producer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

class NominationFlowMerger(
    private val primaryNomination: PrimaryNominationFlow,
    private val guestNomination: GuestNominationFlow,
) : Producer<Flow<Any?>> {

    override fun invoke(): Flow<Any?> {
        return mergeNominations(Unit)
    }

    fun mergeNominations(input: Unit): Flow<Any?> {
        // merge collects both sources at once, so their items interleave as they arrive, and the
        // merged flow completes only after both sources complete.
        return merge(
            primaryNomination.nominate(input),
            guestNomination.nominate(input),
        )
    }
}
