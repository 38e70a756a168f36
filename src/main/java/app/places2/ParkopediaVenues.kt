package app.places2

// The POI detail's names for the kinds of venue it tells apart.

/** A parking venue (Parkopedia's): a place with parking geometry, paid or free. */
typealias ParkopediaVenue = ExtendedVenue

/** A parking venue with no pricing or provider data (free parking): shown as a plain place. */
typealias BasicParkopediaVenue = Free

/** A parking venue with its prices, provider and hours (paid parking): shown as a parking detail. */
typealias DetailedParkopediaVenue = Paid

/** A gas station with no pay-at-pump data: shown as a plain place. */
typealias BasicGasStation = RegularGasStation

/** A gas station with fuel prices, payable in the app: shown as a gas station detail. */
typealias DetailedGasStation = PayGasStation
