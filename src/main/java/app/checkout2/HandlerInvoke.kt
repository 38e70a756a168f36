package app.checkout2

import app.action3.SuspendHandler

/**
 * The start-up steps of the deep-link view model are called like functions (`appStartFlow.invoke(Unit)`):
 * a call hands [input] to the step's handler and returns its result.
 */
suspend operator fun <P, R> SuspendHandler<P, R>.invoke(input: P): R = handle(input)
