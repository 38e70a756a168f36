package cz.beldavik.prinenix.app.main.system

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The view models of screens that the navigator opens and that no loaded module defines.
 */
val startModuleLegalNoticeCertificate = module {
    // The Zensania legal notice screen's view model (DefinitionFactory2's kind 2; no built module registers that kind).
    factory { app.charging4.HomeViewModel(get(), get(), get()) }
    // The plug-and-charge certificate screen's view model: ChargingSessionViewModel by its provider constructor (its
    // ProviderState). The class's unqualified definition (DefinitionFactory2 kind 8) is the charging session's, built by
    // the other constructor, so this one goes under the screen's name for it.
    factory(named("PlugStatusViewModel")) { app.charging4.ChargingSessionViewModel(get(), get(), get(), get(), get(), get(), get()) }
}
