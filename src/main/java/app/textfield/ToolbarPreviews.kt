/*
 * Holds six composable lambdas, each exposed as a plain static field through JvmField. Two draw
 * nothing, two fill all the space they get with the surfaceTint colour, and two show a Spinner.
 * Within each pair the bodies are identical, so either field of a pair gives the same output.
 */
package app.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.screens2.Spinner
import app.theme2.SemanticColorDefaults

object ToolbarPreviews {

    @JvmField
    val previewBare = @Composable {
    }

    @JvmField
    val previewFill = @Composable {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(SemanticColorDefaults.style().surfaceTint, RectangleShape)
        )
    }

    @JvmField
    val previewFillAlt = @Composable {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(SemanticColorDefaults.style().surfaceTint, RectangleShape)
        )
    }

    @JvmField
    val previewBareAlt = @Composable {
    }

    @JvmField
    val previewPadded = @Composable {
        Spinner()
    }

    @JvmField
    val previewPaddedAlt = @Composable {
        Spinner()
    }
}
