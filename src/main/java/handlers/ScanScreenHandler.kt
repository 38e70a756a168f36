package handlers

import core.ScreenHandler
import machine.Dependencies
import screens.ScanScreen

/** Drives the guided flow's scan screen. */
class ScanScreenHandler(dependencies: Dependencies) : ScreenHandler(dependencies) {
    override fun supportedStates() = setOf(ScanScreen::class)
}
