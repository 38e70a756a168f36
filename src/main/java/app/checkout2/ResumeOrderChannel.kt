/*
 * Sends one Unit to orderRepo, suspending for as long as send does.
 */
package app.checkout2

private suspend fun CheckoutViewModel.resumeOrderChannel() = orderRepo.send(Unit)
