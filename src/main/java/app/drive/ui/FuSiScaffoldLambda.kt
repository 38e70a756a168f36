/*
 * Builds a composable lambda that forwards two flags, five actions and two composable slots to
 * V3_2.g, in parameter order. It also passes a modifier made by d_2.d.
 */
package app.drive.ui

import a0.v_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.V3_2

fun fuSiScaffoldContent(
    expanded: Boolean,
    compact: Boolean,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    thirdAction: () -> Unit,
    fourthAction: () -> Unit,
    fifthAction: () -> Unit,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit
): @Composable v_2.() -> Unit = {
    val modifierHandler = d_2.d(Modifier, 1.0f)

    V3_2.g(
        modifierHandler,
        expanded,
        compact,
        firstAction,
        secondAction,
        thirdAction,
        fourthAction,
        fifthAction,
        topBar,
        bottomBar
    )
}
