package app.beacon

/** The identification of a beacon (proximity UUID, major, minor), under the name pairings use. */
typealias BeaconId = Beacon
