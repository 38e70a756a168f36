/*
 * Captures the arguments of one flow-layout call and replays that call each time it is invoked as
 * a (Composer, Int) function, so the same call can run again with identical inputs. The kind field
 * picks the target: 0 runs FlowLayouts.flowRow, and any other value runs FlowLayouts.flowLayout
 * with the same argument list. The invocationChanged argument is not used, so the flags passed on
 * always come from the captured changed value.
 */
package app.flow.layout

import common.FlowLayouts
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import common.RuntimeHelpers
import androidx.compose.ui.Modifier

class FlowContent(
    val modifier: Modifier,
    val sizeMode: SizeMode,
    val mainArrangement: ArrangementSpec,
    val spacing: Float,
    val crossAxisAlignment: CrossAxisAlignment,
    val crossSpacing: Float,
    val lastLineArrangement: ArrangementSpec,
    content: ComposableLambda,
    val changed: Int,
    val kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Stored under the wider Function2 type and cast back to ComposableLambda at the call. The
     * cast holds because the constructor accepts only a ComposableLambda.
     */
    val content: Function2<*, *, *> = content

    override fun invoke(composer: Composer, invocationChanged: Int) {
        when (kind) {
            0 -> {
                // ORs bit 0 into the captured flags before they go through updateChangedFlags.
                // Both branches do this in the same way.
                val updatedChanged = RuntimeHelpers.updateChangedFlags(changed or 1)
                FlowLayouts.flowRow(
                    modifier,
                    sizeMode,
                    mainArrangement,
                    spacing,
                    crossAxisAlignment,
                    crossSpacing,
                    lastLineArrangement,
                    content as ComposableLambda,
                    composer,
                    updatedChanged
                )
            }
            else -> {
                val updatedChanged = RuntimeHelpers.updateChangedFlags(changed or 1)
                FlowLayouts.flowLayout(
                    modifier,
                    sizeMode,
                    mainArrangement,
                    spacing,
                    crossAxisAlignment,
                    crossSpacing,
                    lastLineArrangement,
                    content as ComposableLambda,
                    composer,
                    updatedChanged
                )
            }
        }
    }
}
