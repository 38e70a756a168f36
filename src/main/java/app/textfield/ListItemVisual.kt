/*
 * Draws the support visual of a list item at 24 dp, choosing by LabelSource subtype. A text
 * indicator is centred in a 24 dp box, and a resource icon is tinted with textColor. Each visual
 * is tagged with a test tag built from its label, the optional prefix and a type-specific suffix.
 */
package app.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.screens2.SupportIndicator
import app.screens2.buildTestTag
import app.screens2.loadPainter

class ListItemVisual {
    @Composable
    @JvmName("supportVisualContent")
    fun SupportVisualContent(
        supportVisual: LabelSource,
        enabled: Boolean,
        textColor: Color,
        tagPrefix: String?
    ) {
        // There is no else branch: a LabelSource of any other subtype draws nothing.
        when (supportVisual) {
            is TextLabel -> {
                val tt = buildTestTag(supportVisual.label, tagPrefix, "list_item_indicator")
                Box(Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                    SupportIndicator(
                        supportVisual.text,
                        Modifier.testTag(tt),
                        enabled
                    )
                }
            }

            is ResourceLabel -> {
                val tt = buildTestTag(supportVisual.label, tagPrefix, "list_item_icon")
                // enabled is only passed to the text indicator; the icon is drawn the same way
                // whether or not the item is enabled.
                Icon(
                    loadPainter(supportVisual.resId),
                    "",
                    Modifier
                        .size(24.dp)
                        .testTag(tt),
                    textColor
                )
            }
        }
    }
}
