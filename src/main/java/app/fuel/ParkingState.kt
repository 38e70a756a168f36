package app.fuel

/**
 * Values as the app names them.
 */
enum class ParkingState {
    NoLicensePlate,
    NoPaymentCard,
    Enrolled
}
