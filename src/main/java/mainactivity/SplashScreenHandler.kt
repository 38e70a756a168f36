package mainactivity

import appstate.AppStateRepository

/**
 * Keeps the splash screen up until the first screen of the app has been drawn.
 */
class SplashScreenHandler(private val appStateRepository: AppStateRepository) {
    fun shouldKeepOnScreen(): Boolean = !appStateRepository.appState.appFullyDrawn.value
}
