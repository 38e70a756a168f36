package app.flowbinding

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * A clickable icon slot: [content] (an icon) in an icon button that runs [onClick]. The POI detail's expandable
 * section toggles with it (app.actions PoiDetailScreen's ExpandableSection).
 */
@Composable
fun ClickAction(onClick: () -> Unit, content: @Composable () -> Unit) {
    IconButton(onClick = onClick) { content() }
}
