package coroutines

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import scope.GenXScope
import kotlin.coroutines.CoroutineContext

/**
 * What the coroutines of the car's SDK run with by default.
 */
object CoroutineDefaults {
    /**
     * Added to the context of every SDK coroutine, so they can be told apart in dumps and logs.
     */
    val context: CoroutineContext = CoroutineName("GenX")

    /**
     * Where the SDK's long-running collectors run.
     */
    val scope: CoroutineScope = GenXScope
}
