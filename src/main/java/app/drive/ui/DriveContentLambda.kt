/*
 * Builds a composable lambda that passes the given content to V3_2.j, along with a block that
 * calls A6_2.d.
 */
package app.drive.ui

import a0.v_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.V3_2
import app.ui10.A6_2

fun driveContent(
    content: @Composable () -> Unit,
    showControls: Boolean,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    variant: Int
): @Composable v_2.() -> Unit = {
    V3_2.j(content) {
        A6_2.d(
            Modifier,
            if (variant == 0) 2131232039 else 2131232047,
            showControls,
            firstAction,
            secondAction
        )
    }
}
