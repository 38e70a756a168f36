package app.viewmodel6

import app.action3.FlowHelper
import app.analytics3.ActionKind
import app.charging10.deleteFuelPrice
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.trip.stats.FuelPrice
import app.trip.stats.StatusType
import kotlinx.coroutines.flow.first

/*
 * The fuel price screen's actions (app.ui9 FuelPriceScreenKt's RemoteTripStatisticsScreen binds them). The options
 * sheet follows state.selectedFuelPrice; adding and editing open the price input screen through the fuel type submit
 * handler's cache (its sorting = the fuel type, its filter = the price edited, none for a new one), as
 * FuelTypeSubmitHandler does for a new price; deleting and refreshing reload the fuel type's prices through the fetch
 * use case, whose results the observed cache entry passes on.
 */

/** Pull to refresh: reloads the selected fuel type's prices; isRefreshing holds while the load runs. */
fun ScreenViewModel.onRefresh() {
    val fuelType = state.selectedFuelType ?: return
    setState { copy(isRefreshing = true) }
    launch {
        try {
            fetchUseCase.combineFuelData(fuelType).join()
        } finally {
            setState { copy(isRefreshing = false) }
        }
    }
}

/** A price row's tap: shows the options sheet (edit, delete) for [price]. */
fun ScreenViewModel.onOpenFuelPriceOptions(price: FuelPrice) {
    setState { copy(selectedFuelPrice = price) }
}

/** Closes the options sheet. */
fun ScreenViewModel.onDismissFuelPriceOptions() {
    setState { copy(selectedFuelPrice = null) }
}

/** The sheet's edit: opens the price input screen on [price]. */
fun ScreenViewModel.onEditFuelPrice(price: FuelPrice) {
    setState { copy(selectedFuelPrice = null) }
    filterUseCase.store.sorting = price.fuelType
    filterUseCase.store.filter = price
    filterUseCase.eventBus.navigateTo(ActionKind.FuelPriceInput)
}

/** The sheet's delete: deletes [price] (isDeleting while the request runs), then reloads its fuel type's prices. */
fun ScreenViewModel.onDeleteFuelPrice(price: FuelPrice) {
    setState { copy(selectedFuelPrice = null, isDeleting = true) }
    launch {
        try {
            val account = FlowHelper.observe(inputUseCase.settings).first { it is SuccessResult<*> || it is ErrorResult }
            fetchUseCase.repository.deleteFuelPrice(account, price).first()
            fetchUseCase.combineFuelData(price.fuelType).join()
        } finally {
            setState { copy(isDeleting = false) }
        }
    }
}

/** The add button: opens the price input screen for a new price of [fuelType]. */
fun ScreenViewModel.onAddNewFuelPrice(fuelType: StatusType) {
    filterUseCase(fuelType)
}

/** A fuel type tab: selects [fuelType] with its titles (the selection observer loads its prices). */
fun ScreenViewModel.onSelectFuelType(fuelType: StatusType) {
    setState { buildStatusState(copy(selectedFuelType = fuelType), fuelType) }
}

/** The title above the price list: the selected fuel type's prices title. */
val State.listTitle: String get() = pricesTitle
