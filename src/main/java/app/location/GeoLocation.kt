package app.location

/**
 * The phone's location as the location updates keep it (LocationListener's fix in the FlowHolder), which its readers
 * (the dealers, service partners and parking near the user) take.
 */
typealias GeoLocation = android.location.Location
