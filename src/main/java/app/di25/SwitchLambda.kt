package app.di25

import app.di26.DefinitionFactory as BindingDefinition
import app.booking3.ChargeLimitUpdater
import app.booking3.ContainsChecker
import app.booking3.CountGetter
import app.booking3.DateRequiredChecker
import app.booking3.FormRequestBuilder
import app.booking3.ItemsGetter
import app.booking3.LabelGetter
import app.booking3.LocaleUpdater
import app.booking3.MenuGetter
import app.booking3.MenuUpdater
import app.booking3.PositionCalculator
import app.booking3.QuerySearcher
import app.booking3.SelectedPageGetter
import app.booking3.SelectedPageUpdater
import app.booking3.StateCollector
import app.booking3.StateFlowLauncher
import app.booking3.StateReset
import app.booking3.TimeRequiredChecker
import app.booking3.TitleGetter
import app.booking3.ValidationCollector
import app.bundle.ConfigBundle
import app.parking.ui.QrScannerViewModel
import app.account2.CameraSource
import app.contact.ModelSelectionViewModel
import app.vehicle8.SessionStore
import app.cache2.ValidityTracker
import app.parking2.SessionHolder
import app.parking2.SessionStartAction
import parking.api.SessionState
import app.parking.data.NavigateUp
import app.parking.data.OpenMapParking
import parking.EvraNexViewModel
import parking.ParkingHistoryViewModel
import parking.ParkingReceiptViewModel
import parking.ParkingSessionViewModel
import org.koin.core.module.Module
import org.koin.core.definition.Definition
import org.koin.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.ext.getFullName
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

/**
 * One function object shared by many lambdas, picked by [branch]:
 * Koin module bodies, state transitions and navigation transitions.
 */
class SwitchLambda(
    val branch: Int,
) : (Any?) -> Any? {

    private fun enterTransition(p1: Any?): Any? {
        // The cast throws ClassCastException unless the caller passes a transition scope. The navigation
        // branches 23 to 28 and the fallback all rely on this.
        val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up)
    }

    private fun exitTransition(p1: Any?): Any? {
        val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        return scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
    }

    /**
     * Pop-enter slides the same way, up, as the plain enter transition. Pop-exit likewise
     * matches exit, down.
     */
    private fun popEnterTransition(p1: Any?): Any? {
        val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up)
    }

    private fun popExitTransition(p1: Any?): Any? {
        val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        return scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
    }

    /**
     * The default transitions slide left both in and out. Enter and exit slide up and down, and the
     * fallback slides in from the right.
     */
    private fun defaultEnterTransition(p1: Any?): Any? {
        val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left)
    }

    private fun defaultExitTransition(p1: Any?): Any? {
        val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
        return scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left)
    }

    /**
     * The meaning of p1 depends entirely on branch. Branches 0 and 2 to 5 expect nw.a_2 and return
     * Unit. Branch 23 and
     * above expect an AnimatedContentTransitionScope.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            // Every view model here is a factory definition, so each resolution builds a new
            // instance.
            0 -> {
                val module = p1 as Module
                module.factoryOf(::QrScannerViewModel)
                module.factoryOf(::CameraSource)
                return Unit
            }
            1 -> {
                // This module registers nothing. The branch exists so the module body is a valid
                // no-op.
                return Unit
            }
            2 -> {
                val module = p1 as Module
                // ModelSelectionViewModel is a singleton here, unlike the factory view models in
                // branch 0. Every lookup therefore shares one instance.
                val modelSelection = module.singleOf(::ModelSelectionViewModel)
                // The pay-to-park session store the EvraNex screens share (this module held their
                // definitions, app.di26 ids 0-6): one per app, so the receipt, session and start
                // screens read and reset the same session; its validity is tracked as the other
                // stores' is (ten minutes). The start action drops what was loaded from that store.
                module.single { SessionState(ValidityTracker(ValidityTracker.DEFAULT_VALIDITY)) } bind SessionHolder::class
                module.single { SessionStartAction(get<SessionHolder>()) }
                // The EvraNex screens' navigation actions and view models (app.di26 ids 1-6, which no
                // other module registers; the license plate action of id 0 is app.koin2's, config5 id
                // 18): a new instance on each resolution, as the view models of the other modules.
                module.factory(definition = BindingDefinition(2, 1) as Definition<OpenMapParking>)
                module.factory(definition = BindingDefinition(2, 2) as Definition<NavigateUp>)
                module.factory(definition = BindingDefinition(2, 3) as Definition<ParkingHistoryViewModel>)
                module.factory(definition = BindingDefinition(2, 4) as Definition<ParkingSessionViewModel>)
                module.factory(definition = BindingDefinition(2, 5) as Definition<ParkingReceiptViewModel>)
                module.factory(definition = BindingDefinition(2, 6) as Definition<EvraNexViewModel>)
                return Unit
            }
            3 -> {
                val module = p1 as Module
                module.factory(definition = BindingDefinition(2, 23) as Definition<StateReset>)
                module.factory(definition = BindingDefinition(2, 25) as Definition<ChargeLimitUpdater>)
                module.factory(definition = BindingDefinition(2, 7) as Definition<SelectedPageUpdater>)
                module.factory(definition = BindingDefinition(2, 24) as Definition<MenuUpdater>)
                module.factory(definition = BindingDefinition(2, 26) as Definition<SelectedPageGetter>)
                module.factory(definition = BindingDefinition(2, 27) as Definition<StateCollector>)
                module.factory(definition = BindingDefinition(2, 28) as Definition<QuerySearcher>)
                module.factory(definition = BindingDefinition(2, 11) as Definition<StateFlowLauncher>)
                module.factory(definition = BindingDefinition(2, 8) as Definition<MenuGetter>)
                module.factory(definition = BindingDefinition(2, 9) as Definition<CountGetter>)
                module.factory(definition = BindingDefinition(2, 10) as Definition<FormRequestBuilder>)
                module.factory(definition = BindingDefinition(2, 20) as Definition<LocaleUpdater>)
                module.factory(definition = BindingDefinition(2, 12) as Definition<PositionCalculator>)
                module.factory(definition = BindingDefinition(2, 14) as Definition<DateRequiredChecker>)
                module.factory(definition = BindingDefinition(2, 15) as Definition<TimeRequiredChecker>)
                module.factory(definition = BindingDefinition(2, 13) as Definition<ContainsChecker>)
                module.factory(definition = BindingDefinition(2, 16) as Definition<TitleGetter>)
                module.factory(definition = BindingDefinition(2, 18) as Definition<LabelGetter>)
                module.factory(definition = BindingDefinition(2, 19) as Definition<ItemsGetter>)
                module.factory(definition = BindingDefinition(2, 21) as Definition<ValidationCollector>)
                return Unit
            }
            4 -> {
                val module = p1 as Module
                // The manual's bundle: the requester and the manuals API's loader that ManualUrlFetch loads.
                module.factory { ConfigBundle(get(), get(named(cz.prinenix.api.bff_manuals.v2.ManualsApi::class.getFullName() + "null"))) }
                module.factoryOf(::SessionStore)
                return Unit
            }
            5 -> {
                val module = p1 as Module
                return Unit
            }
            23 -> {
                return enterTransition(p1)
            }
            24 -> {
                return exitTransition(p1)
            }
            25 -> {
                return popEnterTransition(p1)
            }
            26 -> {
                return popExitTransition(p1)
            }
            27 -> {
                return defaultEnterTransition(p1)
            }
            28 -> {
                return defaultExitTransition(p1)
            }
            else -> {
                // Any branch outside 0 to 28 lands here. It is treated as a navigation transition
                // that slides in from the right, so p1 must be a transition scope.
                val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right)
            }
        }
    }
}
