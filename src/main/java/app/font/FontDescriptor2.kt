package app.font

import androidx.compose.ui.text.font.FontVariation

/**
 * One axis setting of a variable font (Compose's [FontVariation.Setting]) under the name
 * [FontFamily3] uses; a family takes each axis once.
 */
typealias FontDescriptor2 = FontVariation.Setting

/** The axis this setting sets ("wght", "ital", ...): the key a family keeps unique. */
val FontVariation.Setting.variant: String
    get() = axisName
