/*
 * Invokes the start-up task with Unit; resolveDeepLink launches it before the authorisation check.
 */
package app.checkout2

suspend fun MainViewModel.initFlow() {
    appStartFlow.invoke(Unit)
}
