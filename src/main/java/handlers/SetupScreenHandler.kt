package handlers

import core.ScreenHandler
import machine.Dependencies
import screens.SetupScreen

/** Drives the guided flow's setup screen. */
class SetupScreenHandler(dependencies: Dependencies) : ScreenHandler(dependencies) {
    override fun supportedStates() = setOf(SetupScreen::class)
}
