/*
 * Acts as a parameterless callback that runs one UI action, chosen by a numeric id, on a view
 * model. The receiver kept by the FunctionReferenceImpl base is cast to the view model type that
 * the id expects, so pairing an id with the wrong receiver throws ClassCastException only when the
 * callback runs. Each action takes one of three forms: launching a coroutine object in the view
 * model's viewModelScope, writing back a copy of the current state with one field changed, or
 * sending a one-shot event. Ids 0–4 act on date and time selection, 5–13 on the dealer screen,
 * 14–17 on video, 18–19 on model selection, 20–22 on the video player, and 23 onward on the main
 * screen.
 */
package app.screens

import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.lifecycle.viewModelScope
import app.contact.DateTimeReloadCoroutine
import app.contact.DateTimeSelectionViewModel
import app.contact.DateTimeSubmitCoroutine
import app.contact.DealerLocateCoroutine
import app.contact.DealerPermissionCallback
import app.contact.DealerReloadCoroutine
import app.contact.DealerSearchCoroutine
import app.contact.DealerViewModel
import app.contact.MainScreenReloadCoroutine
import app.contact.MainScreenSubmitCoroutine
import app.contact.MainScreenViewModel
import app.contact.ModelSelectionLoadCoroutine
import app.contact.ModelSelectionViewModel
import app.contact.VideoLoadCoroutine
import app.contact.VideoPlayerLoadCoroutine
import app.contact.VideoPlayerViewModel
import app.contact.VideoViewModel
import app.events.sendEvent
import app.util.runAction
import kotlinx.coroutines.launch

// Bound view-model action; actionId selects which action runs on the receiver.
class ViewModelActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val actionId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * Any id outside 0–28, negatives included, falls through to the else branch and sends the main
     * screen's close event, so the receiver must then be a MainScreenViewModel.
     */
    operator override fun invoke() {
        when (actionId) {
            0 -> {
                val viewModel = receiver as DateTimeSelectionViewModel
                // The coroutine object gets a null continuation and is passed as the launch block,
                // so its lifetime is tied to the view model's scope.
                viewModel.viewModelScope.launch(block = DateTimeReloadCoroutine(viewModel, null))
            }
            1 -> {
                val viewModel = receiver as DateTimeSelectionViewModel
                // The picked date and time are copied into the request held by requestHolder
                // before the event is sent, so whoever handles dateTimeSelectedEvent sees the
                // updated request.
                val date = viewModel.currentState().selectedDate
                val time = viewModel.currentState().selectedTime
                val request = viewModel.requestHolder.value
                request.date = date
                request.time = time
                sendEvent(viewModel.dateTimeSelectedEvent)
            }
            2 -> {
                val viewModel = receiver as DateTimeSelectionViewModel
                viewModel.viewModelScope.launch(block = DateTimeSubmitCoroutine(viewModel, null))
            }
            3 -> {
                val viewModel = receiver as DateTimeSelectionViewModel
                // Ids 3 and 4 differ only in which picker flag they clear in the copied state.
                viewModel.updateState(viewModel.currentState().copy(isDatePickerShown = false))
            }
            4 -> {
                val viewModel = receiver as DateTimeSelectionViewModel
                viewModel.updateState(viewModel.currentState().copy(isTimePickerShown = false))
            }
            5 -> sendEvent((receiver as DealerViewModel).backEvent)
            6 -> {
                val viewModel = receiver as DealerViewModel
                // Runs the permission callback with argument 1 and then hides the dialog; id 7
                // passes 0 and shows the dialog instead.
                runAction(viewModel, DealerPermissionCallback(viewModel, 1))
                viewModel.updateState(viewModel.currentState().copy(isDialogVisible = false))
            }
            7 -> {
                val viewModel = receiver as DealerViewModel
                runAction(viewModel, DealerPermissionCallback(viewModel, 0))
                viewModel.updateState(viewModel.currentState().copy(isDialogVisible = true))
            }
            8 -> sendEvent((receiver as DealerViewModel).helpEvent)
            9 -> {
                val viewModel = receiver as DealerViewModel
                viewModel.viewModelScope.launch(block = DealerLocateCoroutine(viewModel, null))
            }
            10 -> {
                val viewModel = receiver as DealerViewModel
                viewModel.viewModelScope.launch(block = DealerSearchCoroutine(viewModel, null))
            }
            11 -> sendEvent((receiver as DealerViewModel).callEvent)
            12 -> {
                val viewModel = receiver as DealerViewModel
                viewModel.viewModelScope.launch(block = DealerReloadCoroutine(viewModel, null))
            }
            13 -> {
                val viewModel = receiver as DealerViewModel
                // The dialog is hidden before continueEvent goes out, so the state already shows
                // it closed when the event is handled.
                viewModel.updateState(viewModel.currentState().copy(isDialogVisible = false))
                sendEvent(viewModel.continueEvent)
            }
            14 -> {
                val viewModel = receiver as VideoViewModel
                viewModel.viewModelScope.launch(block = VideoLoadCoroutine(viewModel, null))
            }
            15 -> sendEvent((receiver as VideoViewModel).closeEvent)
            16 -> {
                val viewModel = receiver as VideoViewModel
                // Ids 16 and 17 set and clear isFullscreen; ids 21 and 22 do the same for
                // isPlaying.
                viewModel.updateState(viewModel.currentState().copy(isFullscreen = true))
            }
            17 -> {
                val viewModel = receiver as VideoViewModel
                viewModel.updateState(viewModel.currentState().copy(isFullscreen = false))
            }
            18 -> sendEvent((receiver as ModelSelectionViewModel).closeEvent)
            19 -> {
                val viewModel = receiver as ModelSelectionViewModel
                viewModel.viewModelScope.launch(block = ModelSelectionLoadCoroutine(viewModel, null))
            }
            20 -> {
                val viewModel = receiver as VideoPlayerViewModel
                viewModel.viewModelScope.launch(block = VideoPlayerLoadCoroutine(viewModel, null))
            }
            21 -> {
                val viewModel = receiver as VideoPlayerViewModel
                viewModel.updateState(viewModel.currentState().copy(isPlaying = true))
            }
            22 -> {
                val viewModel = receiver as VideoPlayerViewModel
                viewModel.updateState(viewModel.currentState().copy(isPlaying = false))
            }
            23 -> sendEvent((receiver as MainScreenViewModel).backEvent)
            24 -> {
                val viewModel = receiver as MainScreenViewModel
                // Setting dialog to null dismisses whichever dialog the main screen state holds.
                viewModel.updateState(viewModel.currentState().copy(dialog = null))
            }
            25 -> {
                val viewModel = receiver as MainScreenViewModel
                viewModel.viewModelScope.launch(block = MainScreenReloadCoroutine(viewModel, null))
            }
            26 -> {
                val viewModel = receiver as MainScreenViewModel
                viewModel.viewModelScope.launch(block = MainScreenSubmitCoroutine(viewModel, null))
            }
            27 -> sendEvent((receiver as MainScreenViewModel).infoEvent)
            28 -> sendEvent((receiver as MainScreenViewModel).helpEvent)
            else -> sendEvent((receiver as MainScreenViewModel).closeEvent)
        }
    }

}
