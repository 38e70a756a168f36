/*
 * Holds a full-width horizontal line composable and an AssetManager extension that loads one asset
 * into a ByteBuffer.
 */
package app.ui10

import android.content.res.AssetManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.nio.ByteBuffer

/**
 * Draws the line at the given thickness in onSurface at 12% alpha by default, with any start
 * indent applied before fillMaxWidth.
 */
@Composable
fun placeholder(
		modifier: Modifier = Modifier,
		color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
		thickness: Dp = 1.dp,
		startIndent: Dp = 0.dp
) {
	val indentModifier = if (startIndent.value != 0f) Modifier.padding(start = startIndent) else Modifier
	// A zero thickness draws a single physical pixel
	val targetThickness = if (thickness == 0.dp) (1f / LocalDensity.current.density).dp else thickness
	Box(
			modifier
					.then(indentModifier)
					.fillMaxWidth()
					.height(targetThickness)
					.background(color, RectangleShape)
	)
}

/**
 * Sizes the array from available() and makes one read call; use closes the stream even if reading
 * throws.
 */
fun AssetManager.readAssetBytes(name: String) = open(name).use {
	val bytes = ByteArray(it.available())
	it.read(bytes)
	bytes
}.let {
	// wrap shares the array rather than copying it, with position 0 and limit equal to its length.
	ByteBuffer.wrap(it)
}
