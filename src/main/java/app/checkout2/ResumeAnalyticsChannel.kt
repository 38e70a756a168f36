/*
 * Sends one Unit to analytics, suspending for as long as send does.
 */
package app.checkout2

private suspend fun CheckoutViewModel.resumeAnalyticsChannel() = analytics.send(Unit)
