package garrivia

import retrofit2.Call

/**
 * The charging-station image resource, held for the screens that show a station's picture: [client]
 * builds the image request for an image id at a screen width (the request is only built, the image
 * loader downloads it).
 */
class ChargingImageApi(val client: Client) {

    constructor(api: ChargingStationImageApi) : this(Client(api))

    /** Builds the image calls of [api]. */
    class Client(private val api: ChargingStationImageApi) {
        /** The call for image [imageId] scaled to [screenWidth] pixels (null: the stored size). */
        fun imageRequest(imageId: String, screenWidth: Int?): Call<String> =
            api.getChargingStationImage(imageId, screenWidth)
    }
}
