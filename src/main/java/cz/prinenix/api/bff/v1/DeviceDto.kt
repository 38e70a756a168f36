/*
 * Describes the client device by its model, platform and OS version, all of which are required.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class DeviceDto(

    @Json(name = "model")
    val model: kotlin.String,
    @Json(name = "platform")
    val platform: DeviceDto.Platform,
    @Json(name = "osVersion")
    val osVersion: kotlin.String,
) {

    /**
     * Values: ANDROID, IOS
     */
    @JsonClass(generateAdapter = false)
    enum class Platform(val value: kotlin.String) {
        /**
         * Each Platform constant keeps its JSON string in value, so ANDROID is written and read
         * back as the text ANDROID.
         */
        @Json(name = "ANDROID") ANDROID("ANDROID"),
        @Json(name = "IOS") IOS("IOS"),
    }

}
