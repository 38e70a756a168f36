package app.action3

/**
 * A use case that answers [P] at once, usually with a flow.
 */
interface UseCase<in P, out R> {
    fun execute(input: P): R

    operator fun invoke(input: P): R = execute(input)
}
