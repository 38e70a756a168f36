package core

import androidx.compose.runtime.Composable
import app.ui9.ContentSurface

/** Whether the screen is drawn as a preview (app.ui9's check), under the name the departure timers' screen imports. */
@Composable
fun isAccessibilityEnabled(): Boolean = app.ui9.isAccessibilityEnabled()

/** The themed surface (app.ui9's ContentSurface) that the departure timers' preview is drawn on. */
@Composable
fun surface(content: @Composable () -> Unit) = ContentSurface { content() }
