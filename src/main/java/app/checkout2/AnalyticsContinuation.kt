/*
 * Hands Unit to the analytics handler; resolveDeepLink launches this in AppScope.
 */
package app.checkout2

suspend fun MainViewModel.runAnalytics() {
    analytics.handle(Unit)
}
