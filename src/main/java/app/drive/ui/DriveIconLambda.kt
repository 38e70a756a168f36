/*
 * Builds a composable lambda that makes a square modifier from the current spinner style. It
 * passes that modifier, a value chosen by variant, the enabled flag and both actions to A6_2.d.
 */
package app.drive.ui

import a0.v_2
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme2.LocalSpinnerStyle
import app.ui.theme2.RpaIconsHolder
import app.ui10.A6_2

fun driveIconButton(
    variant: Int,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    enabled: Boolean
): @Composable v_2.() -> Unit = {
    val spinnerStyle = LocalSpinnerStyle.current
    val growModifier = d_2.m(Modifier, spinnerStyle.driveControlProgressButtonSize)
        .aspectRatio(1.0f, true)

    checkNotNull(RpaIconsHolder.iconsInstance.current)
    val iconRes: Int = if (variant == 0) 2131232039 else 2131232047

    A6_2.d(
        growModifier, iconRes, enabled,
        firstAction, secondAction
    )
}
