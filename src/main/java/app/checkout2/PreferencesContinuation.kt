/*
 * Hands Unit to the preferences handler; resolveDeepLink launches this after authorisation.
 */
package app.checkout2

suspend fun MainViewModel.runPreferences() {
    preferencesFlow.handle(Unit)
}
