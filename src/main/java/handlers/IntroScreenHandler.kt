package handlers

import core.ScreenHandler
import machine.Dependencies
import screens.IntroScreen

/** Drives the guided flow's intro screen. */
class IntroScreenHandler(dependencies: Dependencies) : ScreenHandler(dependencies) {
    override fun supportedStates() = setOf(IntroScreen::class)
}
