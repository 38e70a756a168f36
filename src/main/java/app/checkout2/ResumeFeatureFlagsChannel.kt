/*
 * Sends one Unit to featureFlags, suspending for as long as send does.
 */
package app.checkout2

private suspend fun CheckoutViewModel.resumeFeatureFlagsChannel() = featureFlags.send(Unit)
