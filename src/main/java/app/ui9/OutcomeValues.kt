package app.ui9

import app.outcome.Outcome

/** The value of a successful [Outcome]; null for a failure (its error is dropped). */
fun <T> Outcome<T>.getOrNull(): T? = when (this) {
    is Outcome.Success -> value
    is Outcome.Failure -> null
}
