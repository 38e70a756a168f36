/*
 * Registers the Koin definitions for authentication, several screens' view models, the parking
 * actions, and the route import use cases. Each get() is resolved by the type of the matching
 * constructor parameter, from this module or any other module loaded into the same container. A
 * missing definition fails only when the object that needs it is first created. Definitions are
 * built lazily, so their order inside the block does not matter.
 */
package app.di.modules2

import app.route.importer.ActionSource
import app.route.StateHolder
import app.auth2.AuthCodeExchanger
import app.auth2.EnvironmentConfig
import app.auth2.TokenFetcher
import app.parking.pay.ActionCommandHandler
import app.parking.pay.ClearSessionAction
import app.parking.pay.FlashCommandExecutor
import app.parking.pay.HonkAction
import app.parking.pay.HonkFlashFactory
import app.parking.pay.SessionFlowFactory
import app.parking.pay.SessionLoader
import app.reader.ReaderViewModel
import app.vehicle12.VehicleControlViewModel
import app.route.importer.DestinationHandler
import app.route.importer.FlagAGetter
import app.route.importer.FlagASetter
import app.route.importer.FlagBGetter
import app.route.importer.FlowCombiner
import app.route.importer.ImportRouteHandler
import app.route.importer.ItemMover
import app.route.importer.ItemRemover
import app.route.importer.ListShuffler
import app.route.importer.ListUseCase
import app.route.importer.RouteSelectionHandler
import app.route.importer.StateGetter
import app.route.importer.SuspendingEmitter
import app.session2.NonceSupplier
import app.session2.ReadySupplier
import app.status.ui.DashboardViewModel
import app.status.ui.HomeViewModel
import app.status.ui.LoadingViewModel
import app.info.InfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val module2 = module {

    // A single keeps one shared EnvironmentConfig for the container's lifetime, created on its
    // first request.
    single { EnvironmentConfig() }

    single<AuthCodeExchanger> { AuthCodeExchanger(get()) }
    single<TokenFetcher> { TokenFetcher(get()) }

    // The five get() calls fill the constructor in parameter order, so adding a constructor
    // parameter needs one more get() here.
    viewModel<HomeViewModel> {
        HomeViewModel(get(), get(), get(), get(), get())
    }

    viewModel<LoadingViewModel> { LoadingViewModel(get(), get()) }

    viewModel<DashboardViewModel> { DashboardViewModel(get()) }

    viewModel<InfoViewModel> { InfoViewModel(get(), get()) }

    // A factory builds a new instance on every request, so each requester receives its own
    // FlashCommandExecutor.
    factory { FlashCommandExecutor(get(), get()) }

    factory {
        SessionLoader(get(), get(), get())
    }

    factory { ActionCommandHandler(get(), get()) }

    factory { HonkFlashFactory(get()) }

    factory {
        SessionFlowFactory(get())
    }

    factory {
        ClearSessionAction(get())
    }
    factory {
        HonkAction(get())
    }

    // The vehicle control (the my-vehicle screen's quick actions): honk and flash, the parking session, sharing the
    // parked position.
    viewModel {
        // All seventeen arguments are resolved by type, so two parameters of the same type would
        // receive the same definition unless a qualifier is added.
        VehicleControlViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(),
        )
    }

    viewModel {
        ReaderViewModel(get(), get(),get(),get(), get(), get(), get(), get())
    }

    factory { NonceSupplier(get()) }

    factory { ReadySupplier(get()) }

    // The cast makes Koin bind this single to ActionSource only, so a request for StateHolder
    // itself finds no definition, and every ActionSource request in this container gets this one
    // instance.
    single {
        StateHolder() as ActionSource
    }

    factory {
        RouteSelectionHandler(get(), get(), get())
    }
    factory {
        FlagBGetter(get())
    }

    factory {
        ItemRemover(get(), )
    }

    factory {
        StateGetter(get(), )
    }

    factory {
        ItemMover(get(), )
    }
    factory {
        ListUseCase (get(), )
    }

    factory {
        FlowCombiner(get(), get())
    }

    factory {
        ListShuffler(get(), )
    }
    factory {
        FlagASetter(get(), )
    }

    factory {
        // Factory dependencies of ImportRouteHandler are created anew for each handler, while the
        // ActionSource single is still shared.
        ImportRouteHandler(get(), get(), get(), get(), get())
    }

    factory {
        DestinationHandler (get(), get(), get())
    }

    factory {
        FlagAGetter(get(), )
    }

    factory {
        SuspendingEmitter(get(), )
    }

}
