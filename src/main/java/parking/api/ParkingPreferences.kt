package parking.api

import app.data2.PreferencesRepository
import app.parking2.ParkingHost

/**
 * The parking settings kept in the app's preferences (for example auto_is_nearby_for_parking).
 */
class ParkingPreferences(@JvmField val store: PreferencesRepository) : ParkingHost
