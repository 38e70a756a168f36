package app.palette

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme2.LocalSemanticColors
import app.theme2.SemanticColors

/** The screen's colours (a toolbar's background): the theme's semantic colours local. */
val LocalScreenColors: ProvidableCompositionLocal<SemanticColors> get() = LocalSemanticColors
