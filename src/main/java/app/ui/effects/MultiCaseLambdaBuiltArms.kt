package app.ui.effects

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/**
 * The arm of [MultiCaseLambda] that its callers build, copied from the original file (app/ui/effects/MultiCaseLambda.kt,
 * left out of the build: its other kinds are Compose runtime and UI internals over made-up classes that exist nowhere,
 * the snapshot state observer, saveable state savers, modifier materialising, the recomposer's invalidations, icon
 * and back button contents). Kind 0 is the touch slop callback of StateSyncCollector (the route editor's drag handle):
 * it consumes the change and keeps the offset past the slop. Any other kind throws [IllegalStateException].
 */
class MultiCaseLambda(
    val kind: Int,
    val captured: Any?,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val change = p1 as PointerInputChange
                val newOffset = p2 as Offset
                // Consuming the change before storing the offset marks the pointer as handled, so
                // other gesture readers treat it as taken.
                change.consume()
                (captured as Ref.ObjectRef<Offset>).element = newOffset
                return Unit
            }
            else -> throw IllegalStateException("MultiCaseLambda kind $kind is not built")
        }
    }
}
