/*
 * Joins two RGB color spaces through one 3x3 matrix built once at construction. The matrix takes
 * source linear RGB to XYZ and then to target linear RGB. When the white points differ, both sides
 * are first adapted to the shared reference white. transformColor decodes each component with the
 * source's to-linear curve and applies the matrix. It then encodes with the target's from-linear
 * curve and packs the result with the untouched alpha into a Long for the target space.
 */
package color.space

import color.ColorPresets

class AdaptedColorSpace(
    val source: RgbColorSpace,
    val target: RgbColorSpace,
    intent: Int
) : ColorSpaceConnector(target, source, target, null) {

    val transform: FloatArray

    init {
        val targetWhite = target.whitePoint
        val sourceWhite = source.whitePoint
        var sourceToXyz = source.toXyz
        var targetFromXyz = target.fromXyz
        // With equal white points no adaptation is needed, so the matrix is just target.fromXyz
        // times source.toXyz.
        transform = if (ColorMath.isSameWhitePoint(sourceWhite, targetWhite)) {
            ColorMath.multiply(targetFromXyz, sourceToXyz)
        } else {
            val sourceWhiteXyz = sourceWhite.toXyz()
            val targetWhiteXyz = targetWhite.toXyz()
            val referenceWhite = ColorMath.REFERENCE_WHITE
            val referenceWhiteXyz = ColorMath.REFERENCE_WHITE_XYZ
            val adaptation = ChromaticAdaptation.DEFAULT.matrix
            // The source primaries are moved from their own white to the reference white so both
            // sides meet in XYZ under the same white. copyOf(3) passes only the first three
            // reference components.
            if (!ColorMath.isSameWhitePoint(sourceWhite, referenceWhite)) {
                sourceToXyz = ColorMath.multiply(
                    ColorMath.adaptationMatrix(adaptation, sourceWhiteXyz, referenceWhiteXyz.copyOf(3)),
                    sourceToXyz
                )
            }
            if (!ColorMath.isSameWhitePoint(targetWhite, referenceWhite)) {
                // The target's toXyz is adapted and then inverted, because its stored fromXyz
                // still assumes the target's own white.
                targetFromXyz = ColorMath.inverse(
                    ColorMath.multiply(
                        ColorMath.adaptationMatrix(adaptation, targetWhiteXyz, referenceWhiteXyz.copyOf(3)),
                        target.toXyz
                    )
                )
            }
            // intent 3 additionally scales by the ratio of the two white points
            ColorMath.multiply(
                targetFromXyz,
                if (intent == 3) {
                    // For example, a source white X of 0.95 and a target white X of 0.96 scale X
                    // by about 0.99 before the target matrix.
                    ColorMath.multiplyDiagonal(
                        floatArrayOf(
                            sourceWhiteXyz[0] / targetWhiteXyz[0],
                            sourceWhiteXyz[1] / targetWhiteXyz[1],
                            sourceWhiteXyz[2] / targetWhiteXyz[2]
                        ),
                        sourceToXyz
                    )
                } else {
                    sourceToXyz
                }
            )
        }
    }

    override fun transformColor(x: Float, y: Float, z: Float, a: Float): Long {
        val linearX = source.toLinear.evaluate(x.toDouble()).toFloat()
        val linearY = source.toLinear.evaluate(y.toDouble()).toFloat()
        val linearZ = source.toLinear.evaluate(z.toDouble()).toFloat()

        val adaptedX = ColorMath.mulX(transform, linearX, linearY, linearZ)
        val adaptedY = ColorMath.mulY(transform, linearX, linearY, linearZ)
        val adaptedZ = ColorMath.mulZ(transform, linearX, linearY, linearZ)

        val targetX = target.fromLinear.evaluate(adaptedX.toDouble()).toFloat()
        val targetY = target.fromLinear.evaluate(adaptedY.toDouble()).toFloat()
        val targetZ = target.fromLinear.evaluate(adaptedZ.toDouble()).toFloat()
        return ColorPresets.pack(targetX, targetY, targetZ, a, target)
    }
}
