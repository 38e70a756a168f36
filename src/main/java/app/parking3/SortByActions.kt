package app.parking3

import androidx.lifecycle.viewModelScope
import app.places2.PoiFilter
import kotlinx.coroutines.launch

/** Shows the sort-by bottom sheet. */
fun PaymentViewModel.onSortBy() = setState(state.copy(isSortByBottomSheetVisible = true))

/** Hides the sort-by bottom sheet. */
fun PaymentViewModel.onBottomSheetDismiss() = setState(state.copy(isSortByBottomSheetVisible = false))

/** Closes the sheet and stores [sortBy] for the selected category. */
fun PaymentViewModel.onSortBySelected(sortBy: PoiFilter) {
    setState(state.copy(isSortByBottomSheetVisible = false))
    viewModelScope.launch { SetPoiSortByContinuation(this@onSortBySelected, sortBy)() }
}
