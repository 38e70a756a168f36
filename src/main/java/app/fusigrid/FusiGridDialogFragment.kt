/*
 * Builds the dialog's view as a ComposeView holding one full-size Canvas, which draws vertical
 * lines across the width and then horizontal lines down the height, one line per 16 dp step from
 * the top-left corner.
 */
package app.fusigrid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment

/**
 * Debug dialog that lays a 16 dp alignment grid over the screen, shown when the park assist
 * debug configuration asks for it.
 */
class FusiGridDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Canvas(Modifier.fillMaxSize()) {
                    // The step is in pixels for the current density, so 16 dp at density 2 gives
                    // 32 px between lines.
                    val step = 16.dp.toPx()
                    // The colour is ARGB, so the 0x40 alpha leaves this red at about a quarter
                    // opacity.
                    val color = Color(0x40FF0000)
                    var x = 0f
                    // Using <= also draws an edge line when the width is an exact multiple of the
                    // step.
                    while (x <= size.width) {
                        drawLine(color, Offset(x, 0f), Offset(x, size.height))
                        x += step
                    }
                    var y = 0f
                    while (y <= size.height) {
                        drawLine(color, Offset(0f, y), Offset(size.width, y))
                        y += step
                    }
                }
            }
        }
}
