package cz.beldavik.prinenix.app.main.system

import app.flow15.SelectedIntervalSaver
import app.viewmodel6.StatisticsViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models of the screens written for routes whose screen existed nowhere in the build (screens round, routes
 * part): the remote trip statistics' detail (app.ui9.TripStatisticsDetailScreen).
 */
val startModuleScreensRoutes = module {
    // the statistics' interval saver (app.defaults.DefinitionFactory's kind 19, a file that is not built)
    factory { SelectedIntervalSaver(get()) }
    viewModel {
        StatisticsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
