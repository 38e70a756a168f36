package car.environment

import car.pairing.PermissionPrompter

/**
 * The environment the RPA plugin hands to the pairing manager: the app's permission prompter (the
 * plugin's builder, VehicleDataStore, passes the app's PermissionRequester, a PermissionPrompter, in
 * this place, and PairingManager takes a PermissionPrompter there).
 */
typealias AppEnvironment = PermissionPrompter
