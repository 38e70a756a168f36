package app.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The map under [key] (its own view model and stores, registered under the key) as the map screens that take it by
 * key lay it out: app.map2's MapScreen.
 */
@Composable
fun MapContent(key: String, modifier: Modifier, contentPadding: PaddingValues) =
    app.map2.MapScreen(key, modifier, contentPadding)
