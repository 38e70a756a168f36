package parking.api

import app.api.requests.MediaPicker
import app.data.remote.ApiRequester
import app.loader.Loader
import app.flow3.SettledResult
import retrofit2.Response

/**
 * The backend of the parking account and of parking: the requester that runs the calls, and the
 * loaders of the user API and of the parking API that the calls go to. It is the pay-to-services data source
 * ([MediaPicker]) that app.cards.PhotoRepository reads the supported countries from.
 */
class ParkingRepository(@JvmField val api: ApiRequester, val userLoader: Loader, val parkingLoader: Loader) : MediaPicker {

    /** Removes a stored card from the parking account. */
    suspend fun removeCardFromParkingAccount(id: String): SettledResult<*> =
        api.execute { RemoveCardFromParkingAccount(this, id).invoke() as Response<*> }

    /** Makes a stored card the parking account's default one. */
    suspend fun setDefaultCard(id: String): SettledResult<*> =
        api.execute { UpdateCard(this, id.toLong()).invoke() as Response<*> }

    /** Deletes the parking account. */
    suspend fun deleteParkingAccount(): SettledResult<*> =
        api.execute { DeleteParkingAccount(this).invoke() as Response<*> }
}
