/*
 * Hands Unit to the tab-state handler; resolveDeepLink launches this in AppScope.
 */
package app.checkout2

suspend fun MainViewModel.runTabState() {
    tabStateFlow.handle(Unit)
}
