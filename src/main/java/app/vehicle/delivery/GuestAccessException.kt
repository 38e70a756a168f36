package app.vehicle.delivery

/**
 * The user reaches the garage only as a guest (no vehicle of their own): the garage shows its guest-access error
 * for it (app.garage.GuestViewModel).
 */
class GuestAccessException : Exception("The user has guest access only")
