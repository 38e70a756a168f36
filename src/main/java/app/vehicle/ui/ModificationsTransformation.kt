package app.vehicle.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import app.render.Modifications
import coil.size.Size
import coil.transform.Transformation

/**
 * Applies a render layer's [Modifications] to its loaded bitmap: each side's space is adjusted by its pixel value
 * (a positive value adds transparent space on that side, a negative one crops it away; null leaves the side as it
 * is), then the image is mirrored when [Modifications.flipHorizontal] is set.
 */
class ModificationsTransformation(private val modifications: Modifications) : Transformation {

    override val cacheKey: String = "${ModificationsTransformation::class.java.name}-$modifications"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val left = modifications.adjustSpaceLeftPx ?: 0
        val right = modifications.adjustSpaceRightPx ?: 0
        val top = modifications.adjustSpaceTopPx ?: 0
        val bottom = modifications.adjustSpaceBottomPx ?: 0
        val width = (input.width + left + right).coerceAtLeast(1)
        val height = (input.height + top + bottom).coerceAtLeast(1)
        if (width == input.width && height == input.height && left == 0 && top == 0 && !modifications.flipHorizontal) {
            return input
        }
        val output = Bitmap.createBitmap(width, height, input.config ?: Bitmap.Config.ARGB_8888)
        val matrix = Matrix().apply {
            postTranslate(left.toFloat(), top.toFloat())
            if (modifications.flipHorizontal) postScale(-1f, 1f, width / 2f, height / 2f)
        }
        Canvas(output).drawBitmap(input, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return output
    }
}
