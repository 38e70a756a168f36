package app.vehicle.warnings

import java.time.OffsetDateTime

/** The car's warning lights report: when it was captured, the mileage then, and its categories. */
data class SectionList(
    @JvmField val capturedAt: OffsetDateTime?,
    @JvmField val mileage: Int?,
    @JvmField val sections: List<SectionItem>,
)
