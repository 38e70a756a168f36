package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A list item drawn as the app's card ([AppCard]): not clickable itself (its content takes the clicks), not selected. */
@Composable
fun ItemCard(modifier: Modifier, content: @Composable () -> Unit) {
    AppCard(modifier = modifier, onClick = null, selected = false, content = content)
}
