@file:JvmName("LottieDrawing")

package app.screens2

import android.graphics.Canvas
import android.graphics.Matrix
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable

/**
 * Draws [composition] at [progress] (0..1) onto [canvas] through [matrix], as Lottie's Compose
 * animation does with its remembered drawable. [dynamicProperties] is the screen's (null: none).
 */
@Suppress("UNUSED_PARAMETER")
fun LottieDrawable.draw(
    canvas: Canvas,
    matrix: Matrix,
    composition: LottieComposition,
    progress: Float,
    dynamicProperties: Any?,
) {
    if (this.composition !== composition) setComposition(composition)
    this.progress = progress
    draw(canvas, matrix)
}
