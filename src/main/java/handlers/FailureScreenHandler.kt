package handlers

import core.ScreenHandler
import machine.Dependencies
import screens.FailureScreen

/** Drives the guided flow's failure screen. */
class FailureScreenHandler(dependencies: Dependencies) : ScreenHandler(dependencies) {
    override fun supportedStates() = setOf(FailureScreen::class)
}
