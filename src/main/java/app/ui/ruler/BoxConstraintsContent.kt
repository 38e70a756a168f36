package app.ui.ruler

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object BoxConstraintsContent {

    @Composable
    fun Content(scope: BoxWithConstraintsScope) {
        val width = scope.maxWidth.value
        val length = scope.maxHeight.value
        // recreate the drawer only when the constraints change
        // maxHeight becomes lineLength and maxWidth becomes halfLineWidth.
        val drawer = remember(length, width) { RulerDrawer(length, width) }
        Canvas(Modifier.fillMaxSize(), drawer)
    }
}
