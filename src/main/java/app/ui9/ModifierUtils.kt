package app.ui9

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.NoInspectorInfo
import app.ui.compose3.ResourceEntryLambda
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import app.compose3.ComposeLambda as TaggedResourceLambda
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import app.battery.ResourceIdModifier
import java.io.File

// The app's shared executors are CameraX's: the direct executor, the IO and high-priority pools
// and the main-thread executor, each created once on first use.
fun primaryInstance(): Executor = CameraXExecutors.directExecutor()

fun secondaryInstance(): Executor = CameraXExecutors.ioExecutor()

fun tertiaryInstance(): Executor = CameraXExecutors.highPriorityExecutor()

// Bound to the main looper, so posted work runs on the UI thread whatever thread first calls this.
fun mainHandlerInstance(): ScheduledExecutorService = CameraXExecutors.mainThreadExecutor()

fun Modifier.padModifier(pad: Int): Modifier {
    // The second argument selects the variant; padModifier passes 4 and insetModifier passes 5.
    return ComposedModifiers.composed(this, NoInspectorInfo, ResourceEntryLambda(pad, 4))
}

fun Modifier.tagModifier(resId: Int, tag: String): Modifier {
    return ComposedModifiers.composed(this, NoInspectorInfo, TaggedResourceLambda(resId, 3, tag))
}

fun Modifier.onEventModifier(onEvent: () -> Unit): Modifier {
    // onEvent is also the pointerInput key, so passing a new lambda restarts the gesture handling.
    // Every press reaches onEvent, also when a child handles it: the first down is read on the
    // initial pass and not required to be unconsumed.
    return this.pointerInput(onEvent) {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            onEvent()
        }
    }
}

fun flagModifier(key: Int, modifier: Modifier, enabled: Boolean): Modifier {
    return (modifier.let {
        it.composed(
            NoInspectorInfo,
            ResourceIdModifier(key, enabled)
        )
    })
}

fun Modifier.resourceTag(inset: Int): Modifier {
    return (this.let {
        ComposedModifiers.composed(it,
            NoInspectorInfo,
            ResourceEntryLambda(inset, 5)
        )
    })
}

var storageFile: File? = null
