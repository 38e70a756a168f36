package cz.beldavik.prinenix.app.main.system

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The definitions of the screens' routes that no loaded module registers.
 */
val startModuleScreensPayToFuel = module {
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
    // The fueling session just started (payToFuelDisclaimer: app.ui9 PayToFuelDisclaimerScreen), from its constructor:
    // the start parameters the station screen kept (StateGetter), the services' command channel (the one ChannelSpec),
    // the session's polling service as the service it starts and stops, its countdown (BillingProvider) and back.
    viewModel {
        app.fuelstation.PaymentViewModel2(get(), get(), get(), get(),
            cz.beldavik.prinenix.feature.mapfueling.system.StartSessionPollingService::class.java, get(), get(), get())
    }
    factory<app.meldenor.flow.StartParametersGetter> {
        val parameters = get<app.meldenor.flow.StateGetter>()
        object : app.meldenor.flow.StartParametersGetter { override fun invoke(): Any? = parameters.invoke() }
    }
    factory<app.service2.CommandSink> { get<app.service2.ChannelSpec>() }
}
