package app.vehicle.warnings

/** One category of the warning lights report with the texts of its defects (possibly none). */
data class SectionItem(
    @JvmField val category: ItemCategory,
    @JvmField val defects: List<String>,
)
