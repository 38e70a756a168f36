/*
 * Supplies two composable lambdas that take a ColorRole. One shows the localized correction text,
 * centred and in that role's content color. The other draws nothing.
 */
package app.drive.ui

import a0.v_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import client.LocalizedStrings
import app.ui.theme2.ColorRole
import app.ui10.Z5_2
import app.theme2.TypographyDefaults

val correctionInfoContent: @Composable v_2.(ColorRole) -> Unit = { backgroundTheme ->
    val typography = TypographyDefaults.style.current
    Z5_2.d(
        LocalizedStrings.localize("drive_correction_info_text"),
        typography.bodyLarge,
        textColor = backgroundTheme.contentColor(),
        textAlign = TextAlign.Center
    )
}

/**
 * The ColorRole argument is ignored.
 */
val emptyScaffoldContent: @Composable v_2.(ColorRole) -> Unit = { }
