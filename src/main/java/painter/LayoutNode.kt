/*
 * Paints a rectangular region of a bitmap as a Painter, scaled to whatever size the draw scope
 * provides. The offset and size are packed longs checked at construction. Alpha and the color
 * filter are kept here and handed to drawImage at draw time, so Painter.draw never needs a layer
 * for them. Equality covers only the image, the region and the filter quality.
 */
package painter

import app.ui9.intSizeOf
import app.ui9.toFloatSize
import math.roundFloatToInt
import ui.draw.DrawScope
import ui.geometry.height
import ui.geometry.width
import ui.graphics.ColorFilter
import ui.graphics.MeasureScope
import ui.graphics.isFilterQuality
import ui.unit.offsetEquals
import ui.unit.offsetToString
import ui.unit.sizeEquals
import ui.unit.sizeToString

internal class LayoutNode(
    private val image: MeasureScope,
    private val srcOffset: Long,
    private val srcSize: Long
) : Painter() {

    // 0 = None, 1 = Low, 2 = Medium, 3 = High
    var filterQuality: Int = 1

    init {
        // Offsets and sizes are packed ints: x / width in the high 32 bits, y / height in the low 32 bits
        require((srcOffset shr 32).toInt() >= 0 && (srcOffset and 0xffffffffL).toInt() >= 0)
        // Each size component must be non-negative and no larger than the bitmap; a bitmap 100
        // wide rejects a width of 101 with IllegalArgumentException.
        require(
            (srcSize shr 32).toInt() >= 0 && (srcSize and 0xffffffffL).toInt() >= 0 &&
                    (srcSize shr 32).toInt() <= image.bitmap.width &&
                    (srcSize and 0xffffffffL).toInt() <= image.bitmap.height
        )
    }

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null

    /**
     * Returning true tells Painter.draw that alpha is handled here, so it skips its own paint and
     * layer.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * The intrinsic size is the source region's size, not the bitmap's.
     */
    override fun getSize(): Long = toFloatSize(srcSize)

    override fun onDraw(drawScope: DrawScope) {
        // The destination is the draw scope's size rounded to ints, so the source region is
        // stretched to fill it.
        val size = intSizeOf(
            roundFloatToInt(width(drawScope.size)),
            roundFloatToInt(height(drawScope.size))
        )
        drawScope.drawImage(image, srcOffset, srcSize, dstSize = size, alpha = alpha, colorFilter = colorFilter, filterQuality = filterQuality)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutNode) return false
        if (image != (other).image) return false
        if (!offsetEquals(srcOffset, (other).srcOffset)) return false
        if (!sizeEquals(srcSize, (other).srcSize)) return false
        if (!isFilterQuality(filterQuality, ((other).filterQuality))) return false
        return true
    }

    /**
     * Hashes exactly the fields that equals compares, so equal painters hash alike.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality
        return result
    }

    /**
     * Filter quality values outside 0 to 3 print as Unknown.
     */
    override fun toString(): String {
        return "BitmapPainter(" +
                "image=$image, " +
                "srcOffset=${offsetToString(srcOffset)}, " +
                "srcSize=${sizeToString(srcSize)}, " +
                "filterQuality=${
                    when {
                        isFilterQuality(filterQuality, 0) -> "None"
                        isFilterQuality(filterQuality, 1) -> "Low"
                        isFilterQuality(filterQuality, 2) -> "Medium"
                        isFilterQuality(filterQuality, 3) -> "High"
                        else -> "Unknown"
                    }
                }" +
                ")"
    }
}
