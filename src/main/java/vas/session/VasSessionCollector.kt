/*
 * Turns view model handlers into a FlowCollector chosen by kind. Kind 0 handles fetched vas
 * sessions: a loaded id launches RequestErrorJob in viewModelScope, while a loaded null id or any
 * LoadFailed is reported. Every other kind passes each value to onModActivation. equals and
 * hashCode both go through getFunctionDelegate, which names the view model handler matching each
 * kind.
 */
package vas.session

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionAdapter
import loadable.LoadFailed
import loadable.LoadableData
import loadable.Loaded

class VasSessionCollector(private val kind: Int, private val viewModel: QrScannerViewModel) :
    FlowCollector<Any?>, FunctionAdapter {

    /**
     * Kind 1 and every other kind build the delegate from identical arguments, just as their emit
     * branches are identical.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> kotlin.jvm.internal.a_2(
            2, 4, QrScannerViewModel::class.java, viewModel, "onFetchVasSession",
            "onFetchVasSession(Lcom/example/carapp/library/data/infrastructure/LoadableData;)V"
        )
        1 -> kotlin.jvm.internal.a_2(
            2, 4, QrScannerViewModel::class.java, viewModel, "onModActivation",
            "onModActivation(Lcom/example/carapp/library/data/infrastructure/LoadableData;)V"
        )
        else -> kotlin.jvm.internal.a_2(
            2, 4, QrScannerViewModel::class.java, viewModel, "onModActivation",
            "onModActivation(Lcom/example/carapp/library/data/infrastructure/LoadableData;)V"
        )
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val data = value as LoadableData
                val errorReporter = viewModel.errorReporter
                if (data is Loaded) {
                    val sessionId = data.data as String?
                    if (sessionId != null) {
                        // launch returns at once, so opening the session does not hold up
                        // collection of later values.
                        viewModel.viewModelScope.launch { RequestErrorJob(viewModel, sessionId)() }
                    } else {
                        errorReporter.report(LoadFailed(Exception("Vas session id is null")))
                    }
                }
                // Loaded and LoadFailed are checked separately; any other LoadableData value is
                // ignored.
                if (data is LoadFailed) {
                    errorReporter.report(data)
                }
            }
            1 -> {
                viewModel.onModActivation(value as LoadableData)
            }
            else -> {
                viewModel.onModActivation(value as LoadableData)
            }
        }
    }

    /**
     * Only an object that is both a FlowCollector and a FunctionAdapter can be equal, and then
     * only if its delegate matches; hashCode uses the same delegate.
     */
    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
