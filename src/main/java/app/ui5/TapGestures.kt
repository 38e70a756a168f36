package app.ui5

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Handles every tap gesture with empty callbacks.
internal suspend fun PointerInputScope.consumeTaps() {
    // Every callback is empty, but the detector still consumes these gestures.
    detectTapGestures(
        onDoubleTap = {},
        onLongPress = {},
        onPress = {},
        onTap = {},
    )
}
