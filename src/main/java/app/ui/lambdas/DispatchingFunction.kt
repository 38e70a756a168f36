/*
 * Acts as a one-argument callback whose behaviour is picked by kind. Each branch casts the bound
 * receiver and the argument p to the types that branch expects. It then does one of the following:
 * updates view-model state, queues or launches a job, opens a link, or forwards to a suspend
 * method. The kind given at construction must match the receiver's actual type, because every
 * branch casts without a check and a mismatch throws ClassCastException on the first call. Most
 * branches return Unit. The branches that receive a Continuation return whatever the started
 * suspend work returns, so COROUTINE_SUSPENDED can flow back to the caller.
 */
package app.ui.lambdas

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.auth.token.AuthTokenRepository
import app.auth.ClearTokenJob
import app.backup.ActionHandler
import app.backup.BackupAction
import app.backup.BackupSetupViewModel
import app.backup.BackupViewModel2
import app.backup.ObserveBackupJob
import app.backup.RestoreBackupJob
import app.booking2.AddServiceJob
import app.booking2.AppointmentViewModel
import app.booking2.BookingCommentViewModel
import app.booking2.BookingViewModel
import app.booking2.CollectPendingJob
import app.booking2.HandleEventJob
import app.booking2.SaveRequirementsJob
import app.booking2.ServiceBookingViewModel
import app.booking2.ServiceBookingViewModel2
import app.booking2.ServiceItem
import app.booking2.ServiceOperationItem
import app.booking2.ServiceQueryJob
import app.booking2.ServiceType
import app.booking2.VehicleDetailMessage
import app.booking2.VehicleDetailViewModel
import app.clipboard.ClipboardTarget
import app.chargehistory.detail.OnCopyToClipboard
import app.coroutines.AppDispatchers
import app.deeplink4.InternalDeepLink
import app.events.Signals
import app.action3.SuspendHandler
import app.flow.SuspendFlow
import app.flow.map.LoadPlansJob
import app.flow.map.PlansRequestCollector
import app.flow.map.RequestPlansJob
import app.flow.map.VentilationViewModel
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.history.HistoryViewModel
import app.history.MessagesViewModel
import app.imageviewer.ImageViewerState
import app.imageviewer.ImageViewerViewModel
import app.logging.FileLogger
import app.logging.formatError
import app.logging.hide
import app.logging.title
import app.logging.traceOf
import app.messages.LogMessageProvider
import app.net.request.UrlBuilder
import app.screen.ApplyScreenState
import app.screen.ScreenState
import app.screen.ScreenViewModel
import callbacks.SuspendAction
import callbacks.SuspendCallback
import java.time.OffsetDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Arity, receiver, owner, name, signature and flags go straight to FunctionReferenceImpl, while
 * kind is kept only to choose the branch in invoke.
 */
class DispatchingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Any kind outside 0 to 28, including negative values, falls to the final branch, which treats
     * p as a BackupAction.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // p only needs to be a Number; it is narrowed with toInt, so a Double position
                // loses its fraction and a large Long loses its high bits.
                val position = (p as Number).toInt()
                val viewModel = receiver as MessagesViewModel
                val result = viewModel.deleteMessageUseCase(position)
                // A success result fires the close signal, and an error result is written to the
                // file log at INFO level with its formatted trace; any other result does nothing.
                if (result is SuccessResult<*>) {
                    Signals.fire(viewModel.closeSignal)
                }
                if (result is ErrorResult) {
                    FileLogger.writeLog(
                        "*MS:" + viewModel.title,
                        Log.INFO,
                        formatError(traceOf(result.error)),
                    )
                }
                return Unit
            }
            1 -> {
                val link = p as String
                val viewModel = receiver as HistoryViewModel
                if (link.startsWith(prefix = "https")) {
                    val invoker = viewModel.notifier
                    val url = UrlBuilder.build(invoker, link)
                    invoker.builder.openUrl(
                        url = url,
                        isInternal = true,
                        isAllowRedirects = true,
                        isHideUrl = false,
                        keepHistory = false,
                    )
                } else {
                    val event = InternalDeepLink(link)
                    val holder = viewModel.analytics.events
                    holder.channel.emit(event)
                }
                return Unit
            }
            2 -> {
                val action = p as OnCopyToClipboard
                val target = receiver as ClipboardTarget
                if (action !is OnCopyToClipboard) {
                    throw NoWhenBranchMatchedException()
                }
                // Only the clipboard id is taken from the action and handed to the target's
                // listener.
                target.listener.invoke(action.clipboardId)
                return Unit
            }
            3 -> {
                // For kinds 3 and 20 to 24, p is the caller's Continuation, and the branch returns
                // the suspend call's own result so that a suspension reaches the caller.
                val continuation = p as Continuation<Unit>
                val action = receiver as SuspendFlow
                return action.run(continuation)
            }
            4 -> {
                val position = (p as Number).toInt()
                val viewModel = receiver as ImageViewerViewModel
                val images = viewModel.currentState().images
                // The state is replaced by a new ImageViewerState that holds the chosen position
                // and the current image list unchanged.
                viewModel.setState(ImageViewerState(position, images))
                return Unit
            }
            5 -> {
                val state = p as ScreenState
                val vm = receiver as ScreenViewModel
                // The state is not applied here; an ApplyScreenState task is queued on
                // updateState, so it takes effect in queue order.
                vm.updateState.enqueue(ApplyScreenState(state, vm, null))
                return Unit
            }
            6 -> {
                val time = p as OffsetDateTime
                val viewModel = receiver as BookingViewModel
                // Kinds 6 to 9 each copy the current booking state with one field replaced and set
                // it back, leaving every other field as it was.
                viewModel.setState(viewModel.currentState().copy(pickupDateTime = time))
                return Unit
            }
            7 -> {
                val time = p as OffsetDateTime
                val viewModel = receiver as BookingViewModel
                viewModel.setState(viewModel.currentState().copy(altPickupDateTime = time))
                return Unit
            }
            8 -> {
                val info = p as String
                val viewModel = receiver as BookingViewModel
                viewModel.setState(viewModel.currentState().copy(additionalInfo = info))
                return Unit
            }
            9 -> {
                val courtesyCar = p as Boolean
                val viewModel = receiver as BookingViewModel
                viewModel.setState(viewModel.currentState().copy(courtesyCar = courtesyCar))
                return Unit
            }
            10 -> {
                val operation = p as ServiceOperationItem
                val viewModel = receiver as BookingViewModel
                val state = viewModel.currentState()
                // Each operation whose serviceOperation equals the incoming one is swapped for it,
                // while order and size stay the same, so [A, B, C] with an updated B becomes [A,
                // B', C]; if nothing matches, the content is unchanged.
                val operations = viewModel.currentState().serviceOperations.map { item ->
                    if (operation.serviceOperation == item.serviceOperation) {
                        operation
                    } else {
                        item
                    }
                }
                viewModel.setState(state.copy(serviceOperations = operations))
                return Unit
            }
            11 -> {
                val query = p as String
                val viewModel = receiver as ServiceBookingViewModel2
                // The previous query job is cancelled before the new one is stored, so typing
                // quickly leaves only the latest query running from this path.
                viewModel.pendingJob?.cancel(null)
                viewModel.pendingJob =
                    viewModel.viewModelScope.launch(block = ServiceQueryJob(viewModel, query, null))
                return Unit
            }
            12 -> {
                val item = p as ServiceItem
                val viewModel = receiver as ServiceBookingViewModel2
                val detail = item.serviceDetail
                // An EXTRA service updates the appointment's selected service, clears the pending
                // service and closes the screen; every other service type only saves the detail to
                // the repository.
                when (viewModel.serviceType) {
                    ServiceType.EXTRA -> {
                        viewModel.serviceAppointments.value.selectedService.update(detail)
                        viewModel.serviceCategories.value.pendingService = null
                        Signals.fire(viewModel.closeSignal)
                    }
                    else -> viewModel.repository.saveNewValue(detail)
                }
                return Unit
            }
            13 -> {
                val vehicleId = p as String
                val viewModel = receiver as VehicleDetailViewModel
                // Kinds 13 and 14 differ only in the VehicleDetailMessage argument and in
                // launching AddServiceJob or SaveRequirementsJob with the vehicle id.
                viewModel.hide(action = VehicleDetailMessage(viewModel, 1))
                viewModel.viewModelScope.launch(block = AddServiceJob(viewModel, vehicleId, null))
                return Unit
            }
            14 -> {
                val vehicleId = p as String
                val viewModel = receiver as VehicleDetailViewModel
                viewModel.hide(action = VehicleDetailMessage(viewModel, 0))
                viewModel.viewModelScope.launch(block = SaveRequirementsJob(viewModel, vehicleId, null))
                return Unit
            }
            15 -> {
                val text = p as String
                val viewModel = receiver as BookingCommentViewModel
                viewModel.bookingStore.save(text)
                return Unit
            }
            16 -> {
                val comment = p as String
                val viewModel = receiver as AppointmentViewModel
                viewModel.comment.update(comment)
                return Unit
            }
            17 -> {
                val eventName = p as String
                val viewModel = receiver as ServiceBookingViewModel
                // The jobs launched for kinds 17 and 18 are not stored, so a later event does not
                // cancel an earlier one.
                viewModel.viewModelScope.launch(block = HandleEventJob(viewModel, eventName, null))
                return Unit
            }
            18 -> {
                val operation = p as String
                val viewModel = receiver as ServiceBookingViewModel
                viewModel.viewModelScope.launch(block = CollectPendingJob(viewModel, operation, null))
                return Unit
            }
            19 -> {
                var link = p as String
                val viewModel = receiver as ServiceBookingViewModel
                if (!link.startsWith(prefix = "http://") && !link.startsWith(prefix = "https://")) {
                    link = "https://$link"
                }
                // The message receives the normalised link, because the scheme was added just
                // above.
                viewModel.hide(action = LogMessageProvider(17, viewModel, link))
                val isInternal = true
                val isAllowRedirects = true
                val urlInvoker = viewModel.urlInvoker
                val url = UrlBuilder.build(urlInvoker, link)
                // The link opens inside the app with redirects allowed, the URL shown and no
                // history kept.
                urlInvoker.builder.openUrl(
                    url = url,
                    isInternal = isInternal,
                    isAllowRedirects = isAllowRedirects,
                    isHideUrl = false,
                    keepHistory = false,
                )
                return Unit
            }
            20 -> {
                val continuation = p as Continuation<Unit>
                val repository = receiver as AuthTokenRepository
                // updateType is cleared before the token job starts, so it is already null even if
                // the job suspends or fails.
                repository.updateType = null
                // The clear-token work runs on the IO dispatcher. A finished result is mapped to
                // Unit, while COROUTINE_SUSPENDED is passed back so that the caller's continuation
                // resumes later.
                val result = suspend { withContext(AppDispatchers.io, ClearTokenJob(repository, null)) }
                    .startCoroutineUninterceptedOrReturn(continuation)
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            21 -> {
                val continuation = p as Continuation<Unit>
                val repository = receiver as AuthTokenRepository
                repository.updateType = null
                // Performs the same steps as kind 20: clear updateType, then run ClearTokenJob on
                // the IO dispatcher.
                val result = suspend { withContext(AppDispatchers.io, ClearTokenJob(repository, null)) }
                    .startCoroutineUninterceptedOrReturn(continuation)
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            22 -> {
                val continuation = p as Continuation<Unit>
                val callback = receiver as SuspendCallback
                // Kinds 22 to 24 only adapt the receiver's suspend method to this one-argument
                // shape; kind 24 also passes Unit as the handler's input.
                return callback.callback(continuation)
            }
            23 -> {
                val continuation = p as Continuation<Unit>
                val action = receiver as SuspendAction
                return action.action(continuation)
            }
            24 -> {
                val continuation = p as Continuation<Unit>
                val block = receiver as SuspendHandler
                return block.handle(Unit, continuation)
            }
            25 -> {
                val enabled = p as Boolean
                val viewModel = receiver as VentilationViewModel
                // When enabled is true, plans are loaded directly; otherwise the collector message
                // is posted first and then a plans request is launched.
                if (enabled) {
                    viewModel.viewModelScope.launch(block = LoadPlansJob(viewModel, null))
                } else {
                    val value = PlansRequestCollector(viewModel, 1)
                    viewModel.hide(action = value)
                    viewModel.viewModelScope.launch(block = RequestPlansJob(viewModel, null))
                }
                return Unit
            }
            26 -> {
                val backupName = p as String
                val viewModel = receiver as BackupSetupViewModel
                // The name is validated once, and that result drives both flags. An empty name the
                // source reports as valid leaves the confirm button disabled with no invalid flag,
                // while a non-empty invalid name sets the invalid flag and also disables the
                // button.
                val valid = viewModel.backupSource.isValid(backupName)
                viewModel.setState(
                    viewModel.currentState().copy(
                        backupName = backupName,
                        isConfirmBtnEnabled = backupName.isNotEmpty() && valid,
                        isBackupNameInvalid = !valid,
                    )
                )
                return Unit
            }
            27 -> {
                val backupName = p as String
                val vm = receiver as BackupSetupViewModel
                // The job is launched in viewModelScope, so it stops when the view model is
                // cleared; this call returns without waiting for it.
                vm.viewModelScope.launch(block = ObserveBackupJob(vm, backupName, null))
                return Unit
            }
            28 -> {
                val backupName = p as String
                val vm = receiver as BackupViewModel2
                // The restore runs as a launched job, so this returns at once and the result
                // arrives through the view model later.
                vm.viewModelScope.launch(block = RestoreBackupJob(vm, backupName, null))
                return Unit
            }
            else -> {
                val action = p as BackupAction
                val viewModel = receiver as BackupViewModel2
                // String resource shown for the chosen action.
                val messageId = when (action) {
                    BackupAction.FIRST -> 2131890240
                    BackupAction.SECOND -> 2131890242
                }
                // The message is posted before the action reaches stateSource.handle, so it is
                // posted even if handling throws.
                viewModel.hide(action = ActionHandler(messageId, 1, viewModel))
                viewModel.stateSource.handle(action)
                return Unit
            }
        }
    }
}
