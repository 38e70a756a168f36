package handlers

import core.ScreenHandler
import machine.Dependencies
import screens.SummaryScreen

/** Drives the guided flow's summary screen. */
class SummaryScreenHandler(dependencies: Dependencies) : ScreenHandler(dependencies) {
    override fun supportedStates() = setOf(SummaryScreen::class)
}
