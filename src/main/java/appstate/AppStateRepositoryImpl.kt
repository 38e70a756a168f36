/*
 * Each repository creates one AppState when built and returns it from then on.
 */
package appstate

class AppStateRepositoryImpl : AppStateRepository {
    override val appState = AppState()
}
