package handlers

import core.ScreenHandler
import machine.Dependencies
import screens.ReviewScreen

/** Drives the guided flow's review screen. */
class ReviewScreenHandler(dependencies: Dependencies) : ScreenHandler(dependencies) {
    override fun supportedStates() = setOf(ReviewScreen::class)
}
