/*
 * Sends one Unit to userSession, suspending for as long as send does.
 */
package app.checkout2

private suspend fun CheckoutViewModel.resumeSessionChannel() = userSession.send(Unit)
