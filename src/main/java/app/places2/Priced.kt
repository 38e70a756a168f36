package app.places2

/**
 * Common price accessor for the duration types.
 */
interface Priced {
    val price: Double
}

/** A rate of a parking time window. */
typealias ParkingRate = Priced

/** A rate with a free-form type. */
typealias CustomPrice = Custom
