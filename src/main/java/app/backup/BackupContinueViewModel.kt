package app.backup

import app.action3.ListenerInvoker
import app.action6.EmptyActionHandler
import app.state5.BaseViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The backup flow's continue confirmation (ContinueConfirmationScreen: a notice with Continue and Back). Back leaves
 * through the held ListenerInvoker, as the backup name form's onBack; Continue is handed to the flow that shows the
 * screen through [continueEvents]; it holds no state of its own (the stateless listener, as ActionWrapper's) (assumption: no navigation event of the backup flow exists to go on with, so the
 * host that shows this step decides where Continue leads).
 */
class BackupContinueViewModel(private val back: ListenerInvoker) :
    BaseViewModel<EmptyActionHandler>(EmptyActionHandler.INSTANCE) {
    private val continues = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** One value each time the user confirms with Continue. */
    val continueEvents: SharedFlow<Unit> = continues.asSharedFlow()

    fun onContinue() {
        continues.tryEmit(Unit)
    }

    fun onCancel() {
        back.invoke()
    }
}
