package app.theme2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.unit.Dp

class Elevations(surface: Dp, elevated: Dp, chat: Dp, overlay: Dp) {
    // Only the second value is kept; the other states are created and discarded.
    init {
        mutableStateOf(surface, structuralEqualityPolicy())
    }

    // Only elevated is exposed, so surface, chat and overlay have no effect on any field.
    @get:JvmName("getElevation") val elevation: Dp by mutableStateOf(elevated, structuralEqualityPolicy())

    init {
        mutableStateOf(chat, structuralEqualityPolicy())
        mutableStateOf(overlay, structuralEqualityPolicy())
    }

    override fun toString(): String = "MaulElevations"
}
