package app.usecase

/**
 * A use case that suspends while it fetches its answer to [P].
 */
interface SuspendUseCase<in P, out R> {
    suspend fun fetch(param: P): R
}
