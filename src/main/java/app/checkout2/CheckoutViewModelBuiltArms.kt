package app.checkout2

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.deeplink5.DeliveredInspectAction
import app.deeplink5.DemoGarageAction
import app.deeplink5.DiscoverAction
import app.deeplink5.OrderedInspectAction
import app.deeplink5.ResetAction
import app.deeplink5.StartAction
import app.deeplink5.TriggerAction
import app.demo.DemoEnabledPreference
import app.modules4.CoroutineDispatchers
import app.state5.BaseViewModel
import app.ui5.ConfigChangeCoroutine
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

/**
 * The members of app/checkout2/CheckoutViewModel.java (left out of the build: its other jobs and services exist
 * nowhere) that the main screen's bottom bar (app.screens2.MainNavigation.BottomNavBar) reads, under the same class:
 * its initial state, copied, and its bottom navigation items, which ConfigChangeCoroutine's index 2 builds from the
 * chosen vehicle's identifier ([dispatchers]: VehicleIdentifierRepository's shared identifiers) and the demo flag
 * ([demoEnabledPreference]), combined as the original's other collectors combine two flows into that coroutine.
 * The tab actions are the original's fields of the same names; each opens its tab through the app's navigator.
 */
class CheckoutViewModel(
    @JvmField val viewModel: ResetAction,
    @JvmField val couponRepo: TriggerAction,
    @JvmField val addressRepo: DeliveredInspectAction,
    @JvmField val orderRepo: OrderedInspectAction,
    @JvmField val resumeFilter: DiscoverAction,
    @JvmField val pricingRepo: StartAction,
    @JvmField val demoGarageAction: DemoGarageAction,
    @JvmField val demoEnabledPreference: DemoEnabledPreference,
    @JvmField val dispatchers: CoroutineDispatchers,
) : BaseViewModel<ScreenState>(
    // The initial state starts with the Default action kind, no loading, an empty string and
    // an empty list, so the screen renders before any collector delivers data.
    ScreenState(ForwardEvent(ActionKind.Default), false, "", null, null, null, LoadingState(null, false), false, emptyList())
) {
    init {
        combine(FlowHelper.toFlow(dispatchers), FlowHelper.toFlow(demoEnabledPreference), ConfigChangeCoroutine(this, 2))
            .launchIn(viewModelScope)
    }

    /**
     * A tab of the bottom bar pressed: its action, the original's field for that tab (ClearTargetAction dispatches
     * the home, discover and settings ones the same way). Assumption: the original's re-selection of the open tab
     * (runIfState: its TabNavigationContinuation scrolls the tab up) is left out with its listener and tab holder.
     */
    fun onBottomNavigationItemClick(tab: ActionKind) {
        when (tab) {
            ActionKind.Home -> FlowHelper.dispatch(viewModel)
            ActionKind.Maps -> FlowHelper.dispatch(couponRepo)
            ActionKind.DeliveredInspect -> FlowHelper.dispatch(addressRepo)
            ActionKind.OrderedInspect -> FlowHelper.dispatch(orderRepo)
            ActionKind.Discover -> FlowHelper.dispatch(resumeFilter)
            ActionKind.Settings -> FlowHelper.dispatch(pricingRepo)
            ActionKind.DemoGarage -> FlowHelper.dispatch(demoGarageAction)
            else -> {}
        }
    }
}
