package cz.beldavik.prinenix.app.main.system

import app.contact.DateTimeSelectionViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The screens round's view models of the loyalty, test drive and Zensania routes that no loaded module registers:
 * a new instance per screen, as the other view models.
 */
val startModuleScreensLoyalty = module {
    // testDriveDateAndTimeSelection (app.ui10.DialogHost)
    viewModelOf(::DateTimeSelectionViewModel)
    // the test drive steps' language switch (definitions4 ModuleDefinition kind 1, not built)
    factory { app.locale.LanguageSwitcher(get(), get(), get()) }
}
