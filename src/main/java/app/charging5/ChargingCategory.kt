package app.charging5

/**
 * The subsections of the charging feed: news and cars.
 */
enum class ChargingCategory {
    News,
    Cars,
}
