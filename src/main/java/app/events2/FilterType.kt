package app.events2

/** What a filter chip of the charging history filters by. */
enum class FilterType {
    RFIDCard,
    PrivoRio,
    App,
    Date
}
