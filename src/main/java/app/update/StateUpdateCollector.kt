/*
 * Maps each load result of a dealer onto a profile view model's state. The collector is handed to
 * a flow's collect, reads the current state on every emission and writes back a modified copy. A
 * SuccessResult clears the error and the loading flag and fills fields from the Dealer. An
 * ErrorResult sets the error and stops loading. Any other value only sets isLoading, and only when
 * it equals Loading. Each emission starts from the current state, so fields filled by a success
 * survive later loading or error events.
 */
package app.update

import app.booking.model.ServiceOpeningHours
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.ui10.formatAddress
import app.ui10.toErrorState
import app.ui10.toOpeningHoursItem
import dealer.Dealer
import dealer.state.DealerDetailsState
import dealer.state.DealerErrorState
import dealer.state.ProfileEditViewModel
import dealer.state.ProfileViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes each loading event of a dealer into its view model's state; [kind] picks the view model:
 * 11 the dealer summary (ProfileViewModel: its name, loading and error), 12 the dealer's details
 * (ProfileEditViewModel: name, address, opening hours and contact). Any other kind throws
 * IllegalArgumentException.
 */
class StateUpdateCollector(private val model: Any, private val kind: Int) : FlowCollector<Any?> {

    /**
     * The state is read again on every emission rather than cached, so changes made elsewhere
     * between emissions are kept.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Only the name is taken from the dealer. The cast throws ClassCastException if model
            // is not a ProfileViewModel.
            11 -> {
                val vm = model as ProfileViewModel
                val state = vm.currentState()
                // For a value that is neither result, isLoading is true only for Loading. A null
                // emission, for example, sets it to false.
                vm.updateState(
                    when (value) {
                        is SuccessResult<*> -> state.copy(error = null, isLoading = false, dealerName = (value.value as Dealer).name)
                        is ErrorResult -> state.copy(error = value.toErrorState(vm.stringResource), isLoading = false)
                        else -> state.copy(isLoading = value == Loading)
                    }
                )
            }
            // Also tracks isDataUnavailable: true after an error, false after a success, and
            // unchanged while loading.
            12 -> {
                val vm = model as ProfileEditViewModel
                val state = vm.currentState()
                vm.updateState(
                    when (value) {
                        is SuccessResult<*> -> {
                            // Stored on the view model before the state update, so it is already
                            // set when the new state is observed.
                            val dealer = value.value as Dealer
                            // Kept for the map detail, which opens the dealer the screen shows.
                            vm.dealer = dealer
                            // Each ServiceOpeningHours becomes one string: the day range, then the
                            // first hours and any other hours, each on its own line. For example,
                            // a day range Mon–Fri with 8–12 and 13–17 gives
                            // "Mon–Fri\n8–12\n13–17". A null address stays null.
                            state.copy(
                                error = null,
                                isLoading = false,
                                isDataUnavailable = false,
                                dealerName = dealer.name,
                                address = dealer.address?.formatAddress(false),
                                openingHours = dealer.openingHours.map { hours ->
                                    val item = (hours as ServiceOpeningHours).toOpeningHoursItem(vm.stringResource)
                                    (listOf(item.firstOpeningHours) + item.otherOpeningHours.orEmpty())
                                        .joinToString(separator = "\n", prefix = item.dayRange + "\n")
                                },
                                phone = dealer.phone,
                                website = dealer.web,
                                email = dealer.email,
                            )
                        }
                        is ErrorResult -> state.copy(
                            error = value.toErrorState(vm.stringResource),
                            isLoading = false,
                            isDataUnavailable = true,
                        )
                        else -> state.copy(isLoading = value == Loading)
                    }
                )
            }
            else -> throw IllegalArgumentException("No StateUpdateCollector branch for kind $kind")
        }
    }
}
