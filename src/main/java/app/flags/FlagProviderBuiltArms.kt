package app.flags

import app.base.LabeledBase
import app.base.Status as ResultStatus
import app.base.UseCaseEvent as UseCaseResult
import app.p2c.Metadata

/**
 * The kinds that callers build: 21 and 23, the payload descriptors (message id and type code) of the
 * MEB trajectory metadata message and the MLB vehicle data request; the companion builds use-case
 * results. The original, left out of the build, also holds the measurement SDK's flag
 * reads (kinds 2-14, on R8 names), an executor provider, other interfaces and line builders over
 * geometry.Line (which no file declares), which no caller uses.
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
    }
}
