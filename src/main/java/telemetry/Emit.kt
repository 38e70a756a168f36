package telemetry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs the block in a background scope of its own and returns at once; a failure of the block ends only that block.
 */
fun Emit(block: suspend CoroutineScope.() -> Unit) {
    CoroutineScope(SupervisorJob() + Dispatchers.IO).launch(block = block)
}
