package cz.beldavik.prinenix.app.main.system

import app.flow15.SelectedIntervalSaver
import app.viewmodel6.StatisticsViewModel
import app.feedback.FeedbackViewModel
import app.notification.FeedbackTopicProvider
import app.notification.ResultHandler
import dealer.state.ProfileEditViewModel
import app.dealer.MapSearchInvoker
import app.dealer.SearchInvoker
import app.dealer.MapDetailAction
import app.session.ServiceContext
import app.session.SessionResetter
import app.loader.Loader
import cz.prinenix.api.bff_dealers.v2.DealersApi
import org.koin.core.qualifier.named
import org.koin.ext.getFullName
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models of the screens written for routes whose screen existed nowhere in the build (screens round, routes
 * part): the remote trip statistics' detail (app.ui9 TripStatisticsComposables3's screen) and the dealer detail
 * (app.screens2.DealerDetailScreen; no module of the tree defines its view model), the vehicle feedback form
 * (app.ui9.VehicleFeedbackFormScreen; as app.config15.DefinitionLambda's kind 6 builds it, a file that is not built).
 */
val startModuleScreensRoutes = module {
    // the statistics' interval saver (app.defaults.DefinitionFactory's kind 19, a file that is not built)
    factory { SelectedIntervalSaver(get()) }
    viewModel {
        StatisticsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel {
        ProfileEditViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // the dealer section's view model (the ordered car's dealer on its home, whose tap opens the dealer detail)
    viewModel { dealer.state.ProfileViewModel(get(), get(), get(), get()) }
    // the dealer's loads: by id from the dealer store (once while valid), and afresh
    factory { MapSearchInvoker(get(), get()) }
    // the dealer shown on the map; the app's navigator (di37's single) as the dealer screens take it
    factory<app.dealer.DealerSource> { get<app.flags3.Navigator>() }
    factory { MapDetailAction(get(), get()) }
    factory { SearchInvoker(ServiceContext(get(), get<Loader>(named(DealersApi::class.getFullName() + "null"))), get()) }
    // the dealer store (its latest dealer under a lock): one for the app, so that a loaded dealer is kept
    single { SessionResetter(get()) }
    viewModel {
        FeedbackViewModel(get(), get(), get(), get(), get(), FeedbackTopicProvider(get<ResultHandler>()))
    }
}
