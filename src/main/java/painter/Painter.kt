package painter

import app.screens2.getRectWithSize
import app.screens2.sizeOf
import app.ui3.TaggedHolder
import ui.draw.DrawScope
import ui.geometry.Offset
import ui.geometry.height
import ui.geometry.width
import ui.graphics.ColorFilter
import ui.graphics.Paint
import ui.graphics.createPaint
import ui.unit.LayoutDirectionHolder

/**
 * A [Painter] is an object responsible for drawing into a drawing environment.
 */
abstract class Painter {

    /**
     * Intrinsic size of the [Painter].
     */
    abstract fun getSize(): Long

    private var useLayer = false

    private var alpha: Float = 1.0f

    private var colorFilter: ColorFilter? = null

    private var paint: Paint? = null

    // LayoutDirection of the previous draw
    private var layoutDirection: LayoutDirectionHolder = LayoutDirectionHolder.Ltr

    /**
     * Applies a `Float` alpha 0..1 to the content
     *
     * This is an optional operation for a [Painter] instance to support. A custom [Painter]
     * can manage its own alpha application internally (if alpha support is not provided off
     * of the box). Returns `true` if this [Painter] supports alpha application, `false`
     * otherwise
     */
    open fun applyAlpha(alpha: Float): Boolean = false

    /**
     * Applies a [ColorFilter] to the content
     *
     * This is an optional operation for a [Painter] instance to support. A custom [Painter]
     * can manage its own color filter application internally (if arbitrary color filter
     * application is not provided off of the box).
     * Returns `true` if this [Painter] supports arbitrary color filter application,
     * `false` otherwise.
     */
    open fun applyColorFilter(colorFilter: ColorFilter?): Boolean = false

    /**
     * LayoutDirection aware drawing within the Painter implementation
     */
    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirectionHolder) {}

    /**
     * Method to draw the contents of the Painter
     */
    abstract fun onDraw(drawScope: DrawScope)

    /**
     * Method to draw the contents of the Painter.
     *
     * @param size the bounds to draw within the [DrawScope]
     * @param alpha the alpha to apply within the draw operation
     * @param colorFilter optional ColorFilter to apply within the draw operation
     */
    fun draw(
        drawScope: DrawScope,
        size: Long,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        // Alpha is handled only when it changes from the previous draw. A subclass that accepts it
        // through applyAlpha skips the paint and layer entirely.
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                // Full opacity needs no layer. The paint is only updated if it already exists, so
                // no paint is allocated for the default case.
                if (alpha == 1.0f) {
                    paint?.alpha = alpha
                    useLayer = false
                } else {
                    obtainPaint().alpha = alpha
                    useLayer = true
                }
            }

            this.alpha = alpha
        }
        // This works like the alpha step. A null filter drops the layer, and a non-null one lazily
        // creates the paint.
        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    useLayer = false
                } else {
                    obtainPaint().colorFilter = colorFilter
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }
        val layoutDirection = drawScope.layoutDirection
        // Starts as Ltr, so the first RTL draw always triggers onLayoutDirectionChanged.
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }
        val intrinsicSize = drawScope.size
        // These are the intrinsic size minus the requested size. The same values are negated after
        // drawing.
        val w = width(intrinsicSize) - width(size)
        val h = height(intrinsicSize) - height(size)
        (drawScope.drawContext.holder as TaggedHolder).setBounds(0.0f, 0.0F, w, h)

        // Nothing is drawn when fully transparent or when either dimension is zero or negative.
        if (alpha > 0.0f && width(size) > 0.0f && height(size) > 0.0f) {
            if (useLayer) {
                val bounds = getRectWithSize(
                    Offset.Zero,
                    sizeOf(
                        width(size),
                        height(size)
                    )
                )
                val canvas = drawScope.drawContext.canvas
                // Restoring in finally keeps the canvas save count balanced even if onDraw throws.
                try {
                    canvas.saveLayer(bounds, obtainPaint())
                    onDraw(drawScope)
                } finally {
                    canvas.restore()
                }
            } else {
                onDraw(drawScope)
            }
        }
        (drawScope.drawContext.holder as TaggedHolder).setBounds(-0F, -0F, -w, -h)
    }

    /**
     * Creates the paint on first use and reuses it on later draws.
     */
    private fun obtainPaint(): Paint {
        return paint ?: createPaint().also { paint = it }
    }
}
