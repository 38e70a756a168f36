/*
 * Defines reusable composable lambdas. Six of them each pass one fixed string key to U3_2.f. The
 * last one works out a size and top padding inside a BoxWithConstraintsScope and hands the
 * resulting modifier to j7_2.a.
 */
package app.drive.ui

import a0.v_2
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.E_2
import app.screens2.U3_2
import app.ui10.j7_2

val reverseButtonContent: @Composable v_2.() -> Unit = {
    U3_2.f("drive_reverse_button")
}

val parkButtonContent: @Composable v_2.() -> Unit = {
    U3_2.f("drive_park_button")
}

val stopButtonContent: @Composable v_2.() -> Unit = {
    U3_2.f("drive_stop_button")
}

val correctionBackwardButtonContent: @Composable v_2.() -> Unit = {
    U3_2.f("drive_correction_backward_button")
}

val correctionStopButtonContent: @Composable v_2.() -> Unit = {
    U3_2.f("drive_correction_stop_button")
}

val correctionForwardButtonContent: @Composable v_2.() -> Unit = {
    U3_2.f("drive_correction_forward_button")
}

val driveIconContent: @Composable BoxWithConstraintsScope.() -> Unit = {
    // The icon scales with the scope's constraints and is centred on 45% of the other axis
    val iconSize = c() / 6 * 3.5f

    val modifier = d_2.e(
        Modifier
            .align(G0.a_2.e)
            .padding(top = b() * 0.45f - iconSize / 2.0f),
        iconSize
    )

    j7_2.a(
        E_2.d(2131230880),
        null,
        modifier
    )
}
