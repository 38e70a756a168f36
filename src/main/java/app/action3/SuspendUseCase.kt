package app.action3

/**
 * A use case that suspends while it works out its answer to [P].
 */
interface SuspendUseCase<in P, out R> {
    suspend operator fun invoke(input: P): R

    suspend fun execute(input: P): R = invoke(input)
}
