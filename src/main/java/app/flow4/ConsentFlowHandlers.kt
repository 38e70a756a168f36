package app.flow4

import app.action3.FlowHelper
import app.map.ReadHolderGetter
import app.zensania.ConsentSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import map.overlay.MapTileType

// The map tile selector's two start jobs (ConsentFlow's constructor launches both through runAction). [completion] is
// the Java constructor's continuation slot; each job runs under the continuation it is invoked with.

/**
 * The selector is asked for (each event of the flow that [source] gives, the map's request to pick the map type): the
 * sheet shows; a source that gives no flow shows it never. The sheet hides again through onDismiss
 * (ConsentFlowActions).
 */
class ConsentEventHandler(
    private val source: ConsentSource,
    private val viewModel: ConsentFlow,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    private val job: suspend CoroutineScope.() -> Unit = {
        (FlowHelper.resolve(source) as? Flow<*>)?.collect {
            viewModel.setState((viewModel.state as ContractState).copy(isVisible = true))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        (job as Function2<CoroutineScope, Continuation<in Unit>, Any?>).invoke(scope, continuation)
}

/**
 * The saved tile type (the tile types flow of the map tile repository, through [readHolders]) is the one the sheet
 * shows selected; none saved yet leaves the normal tiles.
 */
class ConsentStateHandler(
    private val readHolders: ReadHolderGetter,
    private val viewModel: ConsentFlow,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    private val job: suspend CoroutineScope.() -> Unit = {
        FlowHelper.asFlow(readHolders).collect { saved ->
            val tileType = saved as MapTileType? ?: MapTileType.Normal
            viewModel.setState((viewModel.state as ContractState).copy(tileType = tileType))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        (job as Function2<CoroutineScope, Continuation<in Unit>, Any?>).invoke(scope, continuation)
}
