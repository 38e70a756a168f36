/*
 * Turns a failed result into feedback chosen by the cause's type: storage and validation errors
 * show a message, a network error flags the cost field, and other errors emit an error effect.
 */
package app.viewmodel6

import app.effects.ActionRequest
import app.effects.ShowErrorAction
import app.flow3.ErrorResult
import app.trip.stats.NetworkException
import app.trip.stats.StorageException
import app.trip.stats.ValidationException

private suspend fun CheckoutViewModel.showErrorSnackbarLambda(result: ErrorResult) {
    when (result.cause) {
        is StorageException ->
            messages.show(ActionRequest(Loc.unable_make_changes), false)
        is ValidationException ->
            messages.show(ActionRequest(Loc.res_error_invalid), false)
        is NetworkException -> {
            setState { copy(isResponseErrorCostFormat = true) }
        }
        else ->
            if (state.hasFuelPrice) {
                viewEffects.emit(ShowErrorAction(result, formatter.getString(Loc.unable_edit), 4))
            } else {
                viewEffects.emit(ShowErrorAction(result, formatter.getString(Loc.unable_save), 4))
            }
    }
}
