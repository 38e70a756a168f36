package app.route.importer

import app.route.ListStateHolder

/**
 * Tells whether a place is being picked for the route planner: while the planner's list state holds
 * the route's waypoints, a chosen place goes into the route, so the detail screens open in picker
 * mode and leave the distance from here out. The callers ask under several names; each is the
 * same question.
 */
class ListUseCase(private val owner: StateOwner) {

    suspend fun load(): Boolean = (owner as ListStateHolder).pairsReader.value != null

    suspend operator fun invoke(): Boolean = load()

    suspend fun check(): Boolean = load()

    suspend fun execute(input: Unit): Boolean = load()

    suspend fun isPickerActive(): Boolean = load()
}
