package cz.beldavik.prinenix.app.main.system

import app.contact.MainScreenViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The screens round's (stop 37) view models of the test drive routes that no loaded module registers: a new
 * instance per screen, as the other view models.
 */
val startModuleScreensS37loyalty = module {
    // testDriveSummary (app.ui10.TestDriveSummaryScreen)
    viewModelOf(::MainScreenViewModel)
}
