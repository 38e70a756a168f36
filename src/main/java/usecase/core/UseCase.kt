package usecase.core

/**
 * One step of the app's logic, run by calling it with its input.
 */
fun interface UseCase<in I, out O> {
    operator fun invoke(input: I): O
}

/** Runs a use case that takes no input. */
operator fun <O> UseCase<Unit, O>.invoke(): O = invoke(Unit)
