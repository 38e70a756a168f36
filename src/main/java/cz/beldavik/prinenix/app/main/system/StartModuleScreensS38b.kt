package cz.beldavik.prinenix.app.main.system

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The definitions of the screens' routes (round 38, s38b) that no loaded module registers.
 */
val startModuleScreensS38b = module {
    // The pay-to-fuel notice (payToFuelSummaryError: app.ui9 PayToFuelNoticeScreen), from its constructor. Its check
    // is the fueling flow's one-shot flag (app.meldenor.flow.FlagReader: the flag, cleared as it is read), its exit
    // OpenMaps (the notice's deep link opens it over the maps) and its strings the app's (ResourceStringProvider).
    viewModel { app.fuelstation.NoticeViewModel(get(), get(), get()) }
    factory<app.meldenor.flow.AvailabilityCheck> {
        val flag = app.meldenor.flow.FlagReader(get())
        object : app.meldenor.flow.AvailabilityCheck { override fun invoke(): Any? = flag.invoke() }
    }
    factory<app.meldenor.flow.ExitAction> {
        val openMaps = app.meldenor.flow.OpenMaps(get())
        object : app.meldenor.flow.ExitAction { override fun invoke(): Any? = openMaps.invoke() }
    }
    factory<app.strings.StringProvider> { app.resources.ResourceStringProvider(get()) }
}
