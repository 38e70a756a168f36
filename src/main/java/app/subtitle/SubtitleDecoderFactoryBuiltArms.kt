package app.subtitle

import app.p2c.ClosedPayload
import app.p2c.InvalidPayload
import app.p2c.Metadata
import app.p2c.OpenPayload
import app.p2c.Payload
import app.render.ViewType
import app.ui10.DateTimes
import java.time.OffsetDateTime

/**
 * One class serves several interfaces; the kind field picks which branch of identifier and length
 * applies. This copy holds the kinds that callers build: 20, 21 and 24 (payload descriptors of the
 * P2C/C2P messages, as Metadata) and 23 (the Room DAOs' date-time converters, which use the static
 * helpers), with the static helpers; the flag reads (kinds 1-13 and the default of get), the
 * subtitle parser factory, the Mac engine wrapper and resolve(Params) of the full class are left
 * out (no caller builds them).
 */
class SubtitleDecoderFactory(@JvmField val kind: Int) : Metadata {

    override fun getTypeCode(): Long {
        // Kinds 21 and any unlisted kind return the same identifier; only 20 and 22 differ.
        return when (kind) {
            20 -> 5931312181814493184L
            21 -> 5931312186092683264L
            22 -> 6216454029803782144L
            else -> 5931312186092683264L
        }
    }

    override fun getMessageId(): Byte {
        // Kind 22 and unlisted kinds share the length 4.
        return when (kind) {
            20 -> 7
            21 -> 6
            22 -> 4
            else -> 4
        }
    }

    companion object {
        @JvmStatic
        fun unmodifiedPanelTypes(): List<ViewType> = listOf(
            ViewType.UnmodifiedExteriorFront, ViewType.UnmodifiedExteriorSide, ViewType.UnmodifiedExteriorRear,
            ViewType.UnmodifiedInteriorFront, ViewType.UnmodifiedInteriorSide, ViewType.UnmodifiedInteriorBoot,
        )

        @JvmStatic
        fun parseOffsetDateTime(iso8601: String?): OffsetDateTime? =
            if (iso8601 != null) OffsetDateTime.parse(iso8601) else null

        @JvmStatic
        fun formatOffsetDateTime(dateTime: OffsetDateTime?): String? = dateTime?.let { DateTimes.toIsoString(it) }

        // Ratios outside [0, 1] are invalid, zero is closed, anything else is open.
        @JvmStatic
        fun createProgress(id: Int, total: Int): Payload {
            // Float division, so id 3 of total 4 gives 0.75; a zero total yields NaN or infinity,
            // which fail the range checks and give an invalid payload.
            val progress = id.toFloat() / total
            return if (progress.isNaN() || progress < 0.0f || progress > 1.0f) {
                InvalidPayload(id)
            } else if (progress == 0.0f) {
                ClosedPayload(id)
            } else {
                OpenPayload(id, progress)
            }
        }
    }
}
