package car.pairing

import java.io.Closeable

/**
 * The pairing manager as its owner sees it: something that releases its SDK handles on close.
 */
interface ParkingManeuver : Closeable
