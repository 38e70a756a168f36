package app.flags

import app.base.LabeledBase
import app.base.Status as ResultStatus
import app.base.UseCaseEvent as UseCaseResult
import app.p2c.Metadata
import app.ui9.VectorUtil
import geometry.Line
import geometry.Point2

/**
 * The kinds that callers build: 21 and 23, the payload descriptors (message id and type code) of the
 * MEB trajectory metadata message and the MLB vehicle data request; the companion builds use-case
 * results and lines. The original, left out of the build, also holds the measurement SDK's flag
 * reads (kinds 2-14, on R8 names), an executor provider and other interfaces, which no caller uses.
 */
open class FlagProvider(
    @JvmField val kind: Int,
) : Metadata {

    /** Every kind's payload carries message id 4. */
    override fun getMessageId(): Byte = 4

    /** Only kinds 21 and 23 have their own type code; every other kind shares the default value. */
    override fun getTypeCode(): Long = when (kind) {
        21 -> 5931312198994362368L
        23 -> 6216454025492037632L
        else -> 5931311090892800000L
    }

    companion object {
        @JvmStatic
        fun createSuccessResult(result: LabeledBase): UseCaseResult {
            val description = "${result.label} was success"
            return UseCaseResult(
                useCase = result,
                message = description,
                status = ResultStatus.Success,
                result = "Success"
            )
        }

        @JvmStatic
        fun createCancelledResult(result: LabeledBase): UseCaseResult {
            val description = "${result.label} was cancelled by the user"
            return UseCaseResult(
                useCase = result,
                message = description,
                status = ResultStatus.CancelledByUser,
                result = "CancelledByUser"
            )
        }

        @JvmStatic
        fun createFailureResult(
            result: LabeledBase,
            error: String,
            requestId: String,
        ): UseCaseResult {
            // The message embeds the raw error, for example "Sync failed due to timeout".
            val description = "${result.label} failed due to $error"
            return UseCaseResult(
                useCase = result,
                message = description,
                status = ResultStatus.Failure,
                result = "Failure",
                errorCode = error,
                traceId = requestId,
                visibleToUser = true
            )
        }

        @JvmStatic
        fun createLine(
            point: Point2,
            direction: Point2,
            epsilon: Double,
        ): Line? {
            // normalize returns null for a zero-length direction, for example when both points of
            // a line are equal.
            val normalizedDirection = VectorUtil.normalize(direction)
            if (normalizedDirection == null) {
                println("Line direction cannot be zero")
                return null
            }

            // Offset of the line along its normal (-y, x)
            val offset = VectorUtil.sumOfProducts(
                normalizedDirection.x,
                point.y,
                -normalizedDirection.y,
                point.x
            )

            // The line is stored as a unit direction plus a signed offset. With direction (1, 0)
            // through (3, 2), offset = 1*2 - 0*3 = 2.
            return Line(normalizedDirection, offset, epsilon)
        }

        @JvmStatic
        fun createLineFromPoints(
            p1: Point2,
            p2: Point2,
        ): Line? {
            // Identical points give a zero direction, so the result is null.
            val direction = VectorUtil.subtract(p2, p1)
            return createLine(point = p1, direction = direction, epsilon = 1e-06)
        }

        @JvmStatic
        fun createLineFromAngle(
            p: Point2,
            angle: Double,
        ): Line? {
            // A unit vector from the angle, so normalizing in createLine cannot fail.
            val direction = VectorUtil.fromAngle(angle, 1.0)
            return FlagProvider.createLine(
                point = p,
                direction = direction,
                epsilon = 1e-06
            )
        }
    }
}
