package maps

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.map2.MapScreen

/** The app's map of the feature [key] (its own map view model, [MapScreen]) filling its place. */
@Composable
fun MapContainer(key: String) = MapScreen(key, Modifier.fillMaxSize(), PaddingValues())
