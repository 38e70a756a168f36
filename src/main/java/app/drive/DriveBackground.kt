package app.drive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.rpaColor
import app.theme.ThemeAccessors

/** The drive screen's background layer (DriveScreenKt draws it first, under its content): the RPA drive background colour. */
object DriveBackground {
    val content: @Composable BoxScope.() -> Unit = {
        Box(Modifier.matchParentSize().background(ThemeAccessors.colorScheme.background.drive.rpaColor()))
    }
}
