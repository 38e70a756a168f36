package app.ui.effects

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class DragController {
    val maxOffset = 400f
    val animatable = V.e_2(L0.c_2(L0.c_2.b), V.o0.f, null)
    val dragState: MutableState<CustomDriveAvailability?> = mutableStateOf(null, structuralEqualityPolicy())
    suspend fun runDrag(custom: CustomDriveAvailability, pos: L0.c_2) {
        // dragState holds the gesture only while the animation runs and is reset to null
        // afterwards.
        dragState.value = custom
        animatable.g(pos)
        animatable.c(
            L0.c_2(L0.c_2.b),
            V.f_2.t(0f, maxOffset, L0.c_2(qa.k3_2.b(0.5f, 0.5f)), 1)
        )
        dragState.value = null
    }
}
