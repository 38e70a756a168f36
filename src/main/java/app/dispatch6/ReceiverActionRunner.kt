/*
 * Runs one of many view-model, handler and session actions, chosen by an integer tag, on the
 * receiver captured when the function reference was built. Each branch first casts that receiver
 * to the type its action needs. The actions do one of four things: emit a click event through
 * FlowHelper.trigger, send a ParkingCommand on a session, close a handler, or launch a coroutine
 * job in a view model's viewModelScope. The tag and receiver must be created together, because a
 * receiver of another type makes the cast throw ClassCastException before anything runs.
 */
package app.dispatch6

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.clipboard.ClipboardData
import app.download2.DownloadJob
import app.download2.DownloadViewModel
import app.drive.DriveActivationHandler
import app.drive.DriveCorrectionController
import app.drive.DriveOverviewHandler
import app.drive.TouchDiagnosisPresenter
import app.parking.ui.QrEnrollmentViewModel
import app.parking.ui.QrScannerViewModel
import parking.ParkingCommand
import connection.ConnectionSession
import diagnostics.LogTags
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import logging.DriveLogger
import app.flags3.Navigator
import parking.CopyConfirmationJob
import parking.HistoryReloadJob
import parking.ParkingHistoryViewModel
import parking.ParkingReceiptViewModel
import parking.ParkingSessionViewModel
import parking.ReloadJob
import util.Logs

/**
 * Bound function reference `() -> Unit` that runs the action selected by [tag]
 * on the captured receiver.
 */
class ReceiverActionAdapter1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val tag: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * Takes no arguments, so everything the action needs comes from the captured receiver and the
     * tag given at construction.
     */
    override fun invoke() {
        // Each tag from 0 to 28 selects its own branch, and the else branch handles every other
        // value, negative ones included.
        when (tag) {
            0 -> FlowHelper.trigger((receiver as QrEnrollmentViewModel).closeClicks)
            1 -> {
                val viewModel = receiver as QrEnrollmentViewModel
                // Replaces the state with a copy in which only isDialogError is reset to false,
                // keeping every other field as it was.
                viewModel.setState(viewModel.currentState().copy(isDialogError = false))
            }
            2 -> FlowHelper.trigger((receiver as QrEnrollmentViewModel).helpClicks)
            3 -> FlowHelper.trigger((receiver as QrEnrollmentViewModel).infoClicks)
            4 -> FlowHelper.trigger((receiver as QrEnrollmentViewModel).retryClicks)
            // The navigator is cast to Navigator before navigate is called, so a router holding
            // any other navigator type throws here.
            5 -> ((receiver as QrEnrollmentViewModel).router.navigator as Navigator).navigate(null)
            6 -> FlowHelper.trigger((receiver as QrScannerViewModel).closeClicks)
            7 -> (receiver as DriveOverviewHandler).close()
            8 -> {
                val session = (receiver as DriveActivationHandler).session
                // Guarded commands are sent only while the session reports isAllowed. When it is
                // false, for example, no command goes out and only a warning under LogTags.DRIVE
                // is logged.
                if (session.isAllowed) {
                    session.send(ParkingCommand.DRIVE_ACTIVATION_START)
                } else {
                    session.logger as DriveLogger
                    Logs.warn(LogTags.DRIVE, "startActivationIfAllowed() was called, but is currently not allowed!")
                }
            }
            9 -> (receiver as DriveActivationHandler).session.send(ParkingCommand.DRIVE_ACTIVATION_STOP)
            10 -> (receiver as DriveActivationHandler).close()
            11 -> (receiver as ConnectionSession).reconnect()
            12 -> (receiver as ConnectionSession).close()
            13 -> (receiver as ConnectionSession).close()
            14 -> (receiver as TouchDiagnosisPresenter).close()
            15 -> {
                val session = (receiver as TouchDiagnosisPresenter).session
                if (session.isAllowed) {
                    session.send(ParkingCommand.TOUCH_DIAGNOSIS_START_UNLOCK)
                } else {
                    session.logger as DriveLogger
                    Logs.warn(LogTags.DRIVE, "startUnlock() was called, but is currently not allowed!")
                }
            }
            16 -> {
                val session = (receiver as TouchDiagnosisPresenter).session
                if (session.isAllowed) {
                    session.send(ParkingCommand.TOUCH_DIAGNOSIS_FINISH_UNLOCK)
                } else {
                    session.logger as DriveLogger
                    Logs.warn(LogTags.DRIVE, "finishUnlock() was called, but is currently not allowed!")
                }
            }
            17 -> (receiver as TouchDiagnosisPresenter).session.send(ParkingCommand.TOUCH_DIAGNOSIS_CANCEL_UNLOCK)
            18 -> (receiver as DriveCorrectionController).session.send(ParkingCommand.STOP_ENGINE)
            19 -> {
                val session = (receiver as DriveCorrectionController).session
                // Moving backward is gated on canMoveBackward rather than isAllowed, so
                // DRIVE_START_UNDOING is sent only when that flag is true.
                if (session.canMoveBackward) {
                    session.send(ParkingCommand.DRIVE_START_UNDOING)
                } else {
                    session.logger as DriveLogger
                    Logs.warn(LogTags.DRIVE, "startCorrectionMoveBackward() was called, but is currently not allowed!")
                }
            }
            20 -> (receiver as DriveCorrectionController).session.send(ParkingCommand.DRIVE_STOP_UNDOING)
            21 -> {
                val session = (receiver as DriveCorrectionController).session
                // Moving forward is gated on canMoveForward, the counterpart of the backward check
                // above.
                if (session.canMoveForward) {
                    session.send(ParkingCommand.DRIVE_START_PARKING)
                } else {
                    session.logger as DriveLogger
                    Logs.warn(LogTags.DRIVE, "startCorrectionMoveForward() was called, but is currently not allowed!")
                }
            }
            22 -> (receiver as DriveCorrectionController).session.send(ParkingCommand.DRIVE_STOP_PARKING)
            23 -> {
                val viewModel = receiver as DownloadViewModel
                // The job runs in viewModelScope, so it is cancelled when the view model is
                // cleared. This call only starts it and returns at once.
                viewModel.viewModelScope.launch(block = DownloadJob(viewModel, null))
            }
            24 -> {
                val viewModel = receiver as ParkingSessionViewModel
                viewModel.viewModelScope.launch(block = ReloadJob(viewModel, null))
            }
            25 -> FlowHelper.trigger((receiver as ParkingSessionViewModel).closeClicks)
            26 -> {
                val viewModel = receiver as ParkingSessionViewModel
                // Copies the title together with the title and message joined by a line break.
                val data = ClipboardData(
                    viewModel.currentState().title,
                    "${viewModel.currentState().title}\n${viewModel.currentState().message}",
                )
                // The copy happens synchronously before the confirmation job starts. With title
                // "Receipt" and message "Paid", the data is ClipboardData("Receipt",
                // "Receipt\nPaid").
                viewModel.clipboard.copy(data)
                // The confirmation job is launched without waiting, so it runs after invoke has
                // already returned.
                viewModel.viewModelScope.launch(block = CopyConfirmationJob(viewModel, null))
            }
            27 -> FlowHelper.trigger((receiver as ParkingReceiptViewModel).closeClicks)
            28 -> {
                val viewModel = receiver as ParkingHistoryViewModel
                viewModel.viewModelScope.launch(block = HistoryReloadJob(viewModel, null))
            }
            else -> FlowHelper.trigger((receiver as ParkingHistoryViewModel).closeClicks)
        }
    }
}
