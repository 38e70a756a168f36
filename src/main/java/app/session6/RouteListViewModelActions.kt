package app.session6

import androidx.lifecycle.viewModelScope
import app.analytics3.ActionKind
import app.flags3.Navigator
import app.garage2.GarageStateHolder
import kotlinx.coroutines.launch

/*
 * What the guest users screen (app.screens2.GuestUserScreens' GuestUsersRoute) calls on its view model,
 * RouteListViewModel (the guest list's state, GuestUsersState): a guest opened (kept as the garage's pending user,
 * then the guest user detail opened, as GuestUserDetailNavigation does), the list loaded again (CollectAvailabilityJob,
 * its load, with the refresh shown while it runs),
 * back, and the shown error dropped.
 */

/** Opens [user]'s details. */
fun RouteListViewModel.onOpenGuestUserDetail(user: GuestUser) {
    (sessionSource.session as GarageStateHolder).pendingRequest = user.vehicleUser
    (sessionSource.navigator as Navigator).navigate(ActionKind.GuestUserDetail)
}

/** Loads the guests again (the pull to refresh). */
fun RouteListViewModel.onRefresh() {
    viewModelScope.launch {
        setState((state as GuestUsersState).copy(isRefreshing = true))
        CollectAvailabilityJob(this@onRefresh).run()
        setState((state as GuestUsersState).copy(isRefreshing = false))
    }
}

/** Back to the previous screen. */
fun RouteListViewModel.onBack() {
    navigator.invoke()
}

/** Drops the shown error. */
fun RouteListViewModel.onErrorConsumed() {
    setState((state as GuestUsersState).copy(error = null))
}
