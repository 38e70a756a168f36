package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.flow.layout.ArrangementSpec
import app.flow.layout.CrossAxisAlignment
import app.flow.layout.SizeMode
import app.ui9.FlowLayout
import app.ui9.FlowLayoutRow

/**
 * The flow layouts of app.ui9 (FlowLayoutRow, FlowLayout) in the form a restart lambda calls them:
 * spacings in dp as plain floats, the content as a composable lambda, with the caller's composer
 * and change flags.
 */
object FlowLayouts {
    fun flowRow(
        modifier: Modifier,
        sizeMode: SizeMode,
        mainArrangement: ArrangementSpec,
        spacing: Float,
        crossAxisAlignment: CrossAxisAlignment,
        crossSpacing: Float,
        lastLineArrangement: ArrangementSpec,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        val row: @Composable () -> Unit = {
            FlowLayoutRow(
                modifier, sizeMode, mainArrangement, Dp(spacing), crossAxisAlignment, Dp(crossSpacing),
                lastLineArrangement, asContent(content),
            )
        }
        invokeWith(row, composer, changed)
    }

    fun flowLayout(
        modifier: Modifier,
        sizeMode: SizeMode,
        mainArrangement: ArrangementSpec,
        spacing: Float,
        crossAxisAlignment: CrossAxisAlignment,
        crossSpacing: Float,
        lastLineArrangement: ArrangementSpec,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        val layout: @Composable () -> Unit = {
            FlowLayout(
                modifier, sizeMode, mainArrangement, Dp(spacing), crossAxisAlignment, Dp(crossSpacing),
                lastLineArrangement, asContent(content),
            )
        }
        invokeWith(layout, composer, changed)
    }

    /** A composable lambda is compiled to a (Composer, Int) function, which a no-argument composable is. */
    @Suppress("UNCHECKED_CAST")
    private fun asContent(content: ComposableLambda): @Composable () -> Unit = content as @Composable () -> Unit

    @Suppress("UNCHECKED_CAST")
    private fun invokeWith(body: @Composable () -> Unit, composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
