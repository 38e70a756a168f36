/*
 * Vector node that fills and/or strokes a path, which can be trimmed to a fraction of its length.
 * When pathDirty is set, draw passes paths and sourcePath to PathOps.append and then recomputes
 * trimmedPath. When needsUpdate is set, it only recomputes trimmedPath. Both flags are cleared
 * before drawing. Callers signal changes by setting pathDirty, needsUpdate or strokeStyleDirty.
 */
package graphics.trimpath

import android.graphics.Path
import androidx.compose.ui.graphics.Brush
import graphics.ColorPresets
import graphics.PathHolder
import graphics.PathMeasureWrapper
import androidx.compose.ui.graphics.drawscope.DrawScope
import graphics.drawing.DrawStyleStroke

class TrimPathContent : VectorNode() {
    val sourcePath: PathHolder = ColorPresets.create()

    /**
     * Shares the sourcePath holder until trimming is needed, so untrimmed drawing needs no second
     * path.
     */
    var trimmedPath: PathHolder = sourcePath
    val pathMeasure: Lazy<PathMeasureWrapper> = lazy(LazyThreadSafetyMode.NONE) {
        PathMeasureWrapper()
    }
    var paths: List<PathHolder> = emptyList()

    var fillBrush: Brush? = null
    var fillAlpha: Float = 1f

    var strokeBrush: Brush? = null
    var strokeAlpha: Float = 1f
    var strokeWidth: Float = 0f
    var strokeCap: Int = 0
    var strokeJoin: Int = 0
    var miterLimit: Float = 4f

    var trimStart: Float = 0f
    var trimEnd: Float = 1f
    var trimOffset: Float = 0f

    var pathDirty: Boolean = true
    var strokeStyleDirty: Boolean = true
    var needsUpdate: Boolean = false
    var cachedStrokeStyle: DrawStyleStroke? = null

    override fun draw(drawScope: DrawScope) {
        if (pathDirty) {
            PathOps.append(paths, sourcePath)
            updatePath()
        } else if (needsUpdate) {
            updatePath()
        }

        pathDirty = false
        needsUpdate = false

        // Fill is drawn before stroke, so the stroke appears on top.
        fillBrush?.let {
            drawScope.drawPath(trimmedPath, it, alpha = fillAlpha)
        }
        strokeBrush?.let {
            val strokeStyle = cachedStrokeStyle
            // The stroke style object is reused across frames until strokeStyleDirty is set.
            val resolvedStrokeStyle = if (strokeStyleDirty || strokeStyle == null) {
                DrawStyleStroke(
                    width = strokeWidth,
                    miter = miterLimit,
                    cap = strokeCap,
                    join = strokeJoin,
                ).also { cachedStrokeStyle = it }.also { strokeStyleDirty = false }
            } else {
                strokeStyle
            }
            drawScope.drawPath(
                path = trimmedPath,
                brush = it,
                alpha = strokeAlpha,
                style = resolvedStrokeStyle,
            )
        }
    }

    fun updatePath() {
        // With the full range, sourcePath itself is drawn without measuring.
        if (trimStart == 0f && trimEnd == 1f) {
            trimmedPath = sourcePath
            return
        }

        // A separate holder is created here so the segments are not appended into sourcePath.
        if (trimmedPath == sourcePath) {
            trimmedPath = ColorPresets.create()
        } else {
            // The fill type is recorded as 1 for EVEN_ODD and 0 otherwise, then reapplied after
            // the rewind.
            val existingFillType = if (trimmedPath.path.fillType == Path.FillType.EVEN_ODD) {
                1
            } else {
                0
            }
            trimmedPath.path.rewind()
            trimmedPath.applyFillType(existingFillType)
        }
        pathMeasure.value.measure.setPath(sourcePath.path, false)

        val len = pathMeasure.value.measure.length
        // Example: length 100, trimStart 0.5, trimEnd 0.9 and trimOffset 0.3 give start 80 and end
        // 20, because 1.2 % 1 is 0.2. The wrap case below then splits this into 80–100 and 0–20.
        var start = (trimStart + trimOffset) % 1f * len
        var end = (trimEnd + trimOffset) % 1f * len

        // The trimmed range wraps past the end of the path, so it is taken in two segments.
        if (start > end) {
            pathMeasure.value.segment(start, len, trimmedPath)
            pathMeasure.value.segment(0f, end, trimmedPath)
        } else {
            pathMeasure.value.segment(start, end, trimmedPath)
        }
    }

    /**
     * Describes the node by its untrimmed source path.
     */
    override fun toString(): String {
        return sourcePath.toString()
    }
}
