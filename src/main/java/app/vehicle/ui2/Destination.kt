package app.vehicle.ui2

/**
 * A screen that the vehicle flow can lead to; the navigator turns it into a route (see asRoute).
 */
interface Destination
