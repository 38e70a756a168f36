/*
 * Holds a screen state made of a component and an error, and starts two jobs when it is created.
 * One job collects the repository's flow into an EventCollector built with this view model and 20.
 * The other job runs the session use case once and reacts only if the result fails. A network
 * failure becomes legal text and any unlisted cause becomes an error state; both are written into
 * the error field and the component is kept. Message, decode and cache failures fire the event
 * sink instead, and a success leaves the state untouched.
 */
package account.profile

import androidx.lifecycle.viewModelScope
import app.account.deletion.StartSessionUseCase
import app.action3.ListenerInvoker
import app.action3.execute
import app.cache3.CacheRuntimeException
import app.cache3.NetworkRuntimeException
import app.core.handlers.DecodeException
import app.dispatch5.EventCollector
import app.dispatch9.DataSupplier
import app.error4.MessageException
import app.flow3.ErrorResult
import app.resources.StringResource
import app.state5.BaseViewModel
import app.ui10.toErrorState
import app.ui9.toLegalText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class AccountViewModel(
    resources: StringResource,
    repository: DataSupplier,
    useCase: StartSessionUseCase,
    eventSink: ListenerInvoker
) : BaseViewModel<ComponentState>(
    ComponentState(null, null)
) {

    private val resources: StringResource
    private val repository: DataSupplier
    private val useCase: StartSessionUseCase
    private val eventSink: ListenerInvoker

    /**
     * The fields are set before either job starts because handleResult reads useCase, resources
     * and eventSink through them.
     */
    init {
        this.resources = resources
        this.repository = repository
        this.useCase = useCase
        this.eventSink = eventSink
        runAction {
            val result = repository.execute<Any?>()
            val flow = result as Flow<Any?>
            val adapter = EventCollector<Any>(this@AccountViewModel, 20)
            flow.collect(adapter)
        }
        viewModelScope.launch {
            this@AccountViewModel.handleResult()
        }
    }

    /**
     * Calls the use case with Unit and acts only on an ErrorResult, choosing the branch by its
     * cause.
     */
    public suspend fun handleResult(): Unit {
        val result = useCase.handle(Unit)
        if (result is ErrorResult) {
            when (val cause = result.cause) {
                is NetworkRuntimeException -> {
                    // For example, a NetworkRuntimeException cause is passed to toLegalText with
                    // resources, true and 0, and only the error field is replaced.
                    val fromError = result.toLegalText(resources, true, 0)
                    // The state is read after the suspending use-case call, so a component set in
                    // the meantime survives the copy.
                    val currentState = getState() as ComponentState
                    val updatedState = currentState.copy(
                        component = currentState.component,
                        error = fromError
                    )
                    setState(updatedState)
                }

                is MessageException, is DecodeException, is CacheRuntimeException -> {
                    // These causes change no state; only the event sink's execute runs.
                    eventSink.execute<Any?>()
                }

                else -> {
                    // Any other cause, including a type not listed above, is mapped through
                    // toErrorState.
                    val errorState = result.toErrorState(resources)
                    val currentState = getState() as ComponentState
                    val updatedState = currentState.copy(
                        component = currentState.component,
                        error = errorState
                    )
                    setState(updatedState)
                }
            }
        }
    }

    companion object {
        /** The result handling under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun handleResult(viewModel: AccountViewModel) = viewModel.handleResult()
    }
}
