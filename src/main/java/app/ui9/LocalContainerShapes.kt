package app.ui9

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The shapes that containers take (`LocalContainerShapes.current.small`): the material theme's
 * shapes in the current composition.
 */
object LocalContainerShapes {
    val current: Shapes
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.shapes
}
