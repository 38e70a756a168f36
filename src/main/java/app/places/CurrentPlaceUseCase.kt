package app.places

import app.action3.SuspendHandler
import app.poi2.PlacesRepository

/**
 * Handles actions required to clear the current place state.
 *
 * Responds to [Unit] actions.
 */
class CurrentPlaceUseCase(
    private val useCase: PlacesRepository
) : SuspendHandler<Unit, Unit> {

    /**
     * Clears the current place state from the repository.
     *
     * @param action Action signaling the intent to perform the use case.
     */
    override suspend fun handle(action: Unit) {
        // The Unit action carries no data. Every call clears the repository state unconditionally.
        useCase.clearPlaces()
    }

    /** The name its Java continuation resumes. */
    suspend fun runUseCase() = handle(Unit)
}
