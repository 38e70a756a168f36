/*
 * One class answers value, event, service and executor interfaces, and its integer kind chooses
 * what each getter returns. isEnabled reads a flag value from one of several measurement holders.
 * timestamp and code return constants, and the event and lifecycle methods do nothing. The
 * companion builds use-case results with a message for each status. It also builds 2D lines from a
 * point and a direction, from two points or from an angle, and the latter two delegate to
 * createLine.
 */
package app.flags

import app.background.FlagSupplier
import app.background.ValueSource
import app.base.LabeledBase
import app.base.Status as ResultStatus
import app.base.UseCaseEvent as UseCaseResult
import app.p2c.Metadata
import app.ui9.Checks
import app.ui9.VectorUtil
import com.google.android.gms.internal.measurement.B4_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.z4_2
import concurrent.ExecutorWrapper
import events.EventSink
import geometry.Line
import geometry.Point2
import inject.InstanceProvider
import options.Option
import service.Service
import java.util.concurrent.Executors

/**
 * kind is fixed for each instance and read by every when below; kinds outside the listed cases
 * take each else branch.
 */
open class FlagProvider(
    @JvmField val kind: Int,
) : ValueSource, Metadata, EventSink, Service, FlagSupplier, InstanceProvider {
    /**
     * Builds kind 26, which no when below lists, so isEnabled, timestamp and code all take their
     * else branch.
     */
    constructor(
        first: Option,
        second: Option,
    ) : this(26) {
        Checks.checkArgument(0.0f <= 0.0f)
    }

    /**
     * Each branch fetches its holder with e.get() and casts it, then reads one value and casts
     * that; a value of another type throws ClassCastException. Results are Boolean for kinds 2, 3,
     * 4 and 13, Long for 6, 7 and 9, and String? for 11, 12 and 14. Kinds 5, 8 and 10, and every
     * other kind, give a Long narrowed to Int, which keeps the low 32 bits.
     */
    override val isEnabled: Any?
        get() = when (kind) {
            2 -> {
                z4_2.e.get() as B4_2
                B4_2.a.a() as Boolean
            }
            3 -> {
                V3_2.e.get() as X3_2
                X3_2.b.a() as Boolean
            }
            4 -> {
                r3_2.e.get() as t3_2
                t3_2.a.a() as Boolean
            }
            5 -> {
                e3_2.e.get() as g3_2
                (g3_2.Q.a() as Long).toInt()
            }
            6 -> {
                e3_2.e.get() as g3_2
                g3_2.N.a() as Long
            }
            7 -> {
                e3_2.e.get() as g3_2
                g3_2.M.a() as Long
            }
            8 -> {
                e3_2.e.get() as g3_2
                (g3_2.r.a() as Long).toInt()
            }
            9 -> {
                e3_2.e.get() as g3_2
                g3_2.e.a() as Long
            }
            10 -> {
                e3_2.e.get() as g3_2
                (g3_2.t.a() as Long).toInt()
            }
            11 -> {
                e3_2.e.get() as g3_2
                g3_2.y.a() as String?
            }
            12 -> {
                e3_2.e.get() as g3_2
                g3_2.f.a() as String?
            }
            13 -> {
                l3_2.e.get() as n3_2
                n3_2.d.a() as Boolean
            }
            14 -> {
                e3_2.e.get() as g3_2
                g3_2.C.a() as String?
            }
            else -> {
                e3_2.e.get() as g3_2
                (g3_2.X.a() as Long).toInt()
            }
        }

    /**
     * Kinds 21 and 23 each have their own constant; all other kinds share the else value.
     */
    override val timestamp: Long
        get() = when (kind) {
            21 -> 5931312198994362368L
            23 -> 6216454025492037632L
            else -> 5931311090892800000L
        }

    override val isAvailable: Boolean
        get() = true

    /**
     * Every branch yields 4, so code is 4 whatever the kind.
     */
    override val code: Byte
        get() = when (kind) {
            21 -> 4
            23 -> 4
            else -> 4
        }

    override fun reset() = Unit

    override val tag: String? get() = null

    override fun onEvent(
        id: Long,
        data: String?,
    ) = Unit

    override fun resolveAlias(
        key: String,
        localeId: String,
    ): String? = null

    override fun shutdown() = Unit
    /**
     * Each call builds a new wrapper around a new single-thread executor, so separate calls share
     * no thread.
     */
    override fun get(): Any = ExecutorWrapper(Executors.newSingleThreadExecutor(), 1)

    companion object {
        // Example: a use case labeled Refresh gives the message "Refresh was success" and the
        // result "Success".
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

        // Only the failure result sets errorCode, traceId and visibleToUser; error goes into both
        // the message and errorCode.
        @JvmStatic
        fun createFailureResult(
            result: LabeledBase,
            error: String,
            requestId: String,
        ): UseCaseResult {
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
            // A null from normalize, which the message ties to a zero direction, prints a line and
            // makes the method return null rather than throw.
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

            // Example: unit direction (1, 0) and point (2, 3) pass 1, 3, -0 and 2, which summed as
            // 1·3 + (-0)·2 give offset 3, the line y = 3.
            return Line(normalizedDirection, offset, epsilon)
        }

        @JvmStatic
        fun createLineFromPoints(
            p1: Point2,
            p2: Point2,
        ): Line? {
            // The direction runs from p1 to p2, so identical points give a zero direction and
            // createLine returns null; epsilon is fixed at 1e-06.
            val direction = VectorUtil.subtract(p2, p1)
            return createLine(point = p1, direction = direction, epsilon = 1e-06)
        }

        @JvmStatic
        fun createLineFromAngle(
            p: Point2,
            angle: Double,
        ): Line? {
            // The direction is built from the angle with length 1.0, then anchored at p.
            val direction = VectorUtil.fromAngle(angle, 1.0)
            return FlagProvider.createLine(
                point = p,
                direction = direction,
                epsilon = 1e-06
            )
        }
    }
}
