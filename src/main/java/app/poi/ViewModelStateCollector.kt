/*
 * Turns each UiEvent from a flow into a new PoiViewState on the view model. Loading and failure
 * map to fixed flags. A success passes its VenueDetails to the view model's onEvent and stores the
 * result.
 */
package app.poi

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.places2.VenueDetails
import kotlinx.coroutines.flow.FlowCollector

class ViewModelStateCollector(
  private val viewModel: PoiBaseViewModel<*>
) : FlowCollector<UiEvent<*>?> {
  override suspend fun emit(value: UiEvent<*>?) {
    // Any event outside these three kinds throws NoWhenBranchMatchedException.
    when {
      // A null event is treated the same as Loading.
      value == Loading || value == null -> {
        viewModel.setState(
          PoiViewState(
            isLoading = true,
            hasFailed = false
          )
        )
      }
      value is ErrorResult -> {
        viewModel.setState(
          PoiViewState(
            isLoading = false,
            hasFailed = true
          )
        )
      }
      value is SuccessResult<*> -> {
        // The success value must be VenueDetails, or this cast throws.
        val venue = value.value as VenueDetails
        val onEvent = (viewModel as PoiBaseViewModel<VenueDetails>).onEvent(venue)
        viewModel.setState(
          PoiViewState(
            onEvent,
            isLoading = false,
            hasFailed = false
          )
        )
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
