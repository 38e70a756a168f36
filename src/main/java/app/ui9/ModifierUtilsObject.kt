package app.ui9

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import java.util.concurrent.Executor

/**
 * The helpers of ModifierUtils.kt under the class name that their callers write
 * (`ModifierUtils.mainExecutor()`, `ModifierUtils.resourceTestTag(modifier, res)`).
 */
object ModifierUtils {
    /** The main-thread executor (the CameraX one that ModifierUtils.kt hands out). */
    @JvmStatic
    fun mainExecutor(): Executor = mainHandlerInstance()

    /** The direct executor ([primaryInstance]). */
    @JvmStatic
    fun getPrimaryInstance(): Executor = primaryInstance()

    /** Gives [modifier] the string [resId] as its content description. */
    @JvmStatic
    fun withDescription(modifier: Modifier, resId: Int): Modifier =
        modifier.composed {
            val description = stringResource(resId)
            Modifier.semantics { contentDescription = description }
        }

    /** Tags [modifier] for UI tests with the entry name of the resource [resId]. */
    @JvmStatic
    fun resourceTestTag(modifier: Modifier, resId: Int): Modifier = modifier.resourceTag(resId)

    /** The test tag of a label: the entry name of its string resource [resId]. */
    @JvmStatic
    fun labelTestTag(modifier: Modifier, resId: Int): Modifier = modifier.resourceTag(resId)
}

/** Tags the element for UI tests with the entry name of the resource [resId] ([resourceTag]). */
fun Modifier.resourceTestTag(resId: Int): Modifier = resourceTag(resId)
