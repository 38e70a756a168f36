package app.battery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The described card in a given colour (its selected colour), selected and clickable through onClick. */
@Composable
fun describedCard(title: String, description: String, iconResId: Int, modifier: Modifier, color: Color, onClick: () -> Unit) =
    describedCard(title, description, iconResId, modifier, selectedColor = color, onClick = onClick)
