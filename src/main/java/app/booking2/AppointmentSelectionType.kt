package app.booking2

/** What the appointment screen's bottom sheet shows: the subscription prompt or the partner selection. */
enum class AppointmentSelectionType {
    SubscriptionRequired,
    SelectPartner,
}
