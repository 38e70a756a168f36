package car.pairing

/**
 * The first permission the user refused during pairing.
 */
typealias PermissionDenied = PermissionMissing
