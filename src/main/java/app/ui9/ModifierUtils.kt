package app.ui9

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.NoInspectorInfo
import app.ui.compose3.ResourceEntryLambda
import app.battery.ScreenLoadSuspend
import app.battery.ResourceIdModifier
import java.io.File

fun primaryInstance(): PrimaryInstance {
    // Double-checked locking: the outer check skips the lock once set, and the inner one stops two
    // threads that both saw null from each creating an instance.
    if (PrimaryInstance.instance == null) {
        synchronized(PrimaryInstance::class.java) {
            if (PrimaryInstance.instance == null) {
                PrimaryInstance.instance =
                    PrimaryInstance(0)
            }
        }
    }
    // Not null here, because both checks ran under or after the assignment above.
    return PrimaryInstance.instance!!
}

fun secondaryInstance(): SecondaryInstance {
    if (SecondaryInstance.instance == null) {
        synchronized(SecondaryInstance::class.java) {
            if (SecondaryInstance.instance == null) {
                SecondaryInstance.instance =
                    SecondaryInstance(0)
            }
        }
    }
    return SecondaryInstance.instance!!
}

fun tertiaryInstance(): TertiaryInstance {
    if (TertiaryInstance.instance == null) {
        synchronized(TertiaryInstance::class.java) {
            if (TertiaryInstance.instance == null) {
                TertiaryInstance.instance =
                    TertiaryInstance()
            }
        }
    }
    return TertiaryInstance.instance!!
}

fun mainHandlerInstance(): MainHandler {
    if (MainHandlerHolder.instance == null) {
        synchronized(MainHandlerHolder::class.java) {
            if (MainHandlerHolder.instance == null) {
                // Bound to the main looper, so posted work runs on the UI thread whatever thread
                // first calls this.
                MainHandlerHolder.instance =
                    MainHandler(Handler(Looper.getMainLooper()))
            }
        }
    }
    return MainHandlerHolder.instance!!
}

fun Modifier.padModifier(pad: Int): Modifier {
    // The second argument selects the variant; padModifier passes 4 and insetModifier passes 5.
    return ComposedModifiers.composed(this, NoInspectorInfo, ResourceEntryLambda(pad, 4))
}

fun Modifier.tagModifier(resId: Int, tag: String): Modifier {
    return ComposedModifiers.composed(this, NoInspectorInfo, TaggedResourceLambda(resId, 3, tag))
}

fun Modifier.onEventModifier(onEvent: () -> Unit): Modifier {
    // onEvent is also the pointerInput key, so passing a new lambda restarts the gesture handling.
    return this.pointerInput(onEvent, ScreenLoadSuspend(onEvent, null))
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
