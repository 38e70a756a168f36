package parking.api

import app.loader.Loader

/**
 * Where the parking session's calls go: the loader of the parking API.
 */
interface ParkingSessionRepository {
    val loader: Loader
}
