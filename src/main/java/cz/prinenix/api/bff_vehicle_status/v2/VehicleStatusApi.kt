/*
 * Declares Retrofit suspend calls for a vehicle's status by VIN, its driving range, and a render
 * image chosen by car type, state, timestamp, dimension and theme. The enums below supply the
 * render query values. Status and driving-range responses are parsed into DTOs, while the render
 * comes back as an unparsed body.
 */
package cz.prinenix.api.bff_vehicle_status.v2

import com.squareup.moshi.Json
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VehicleStatusApi {
    @GET("api/v2/vehicle-status/{vin}")
    suspend fun getVehicleStatus(
        @Path("vin") vin: String
    ): Response<VehicleStatusDto>

    /**
     * Returns the raw response body, so the caller reads the render content itself.
     */
    @GET("api/v2/vehicle-status/render")
    suspend fun getVehicleRender(
        @Query("carType") carType: CarTypeGetVehicleRender,
        @Query("vehicleState") vehicleState: String,
        @Query("lastModifiedAt") lastModifiedAt: Long,
        @Query("dimension") dimension: DimensionGetVehicleRender,
        @Query("theme") theme: ThemeGetVehicleRender
    ): Response<ResponseBody>

    enum class CarTypeGetVehicleRender(val value: String) {
        @Json(name = "LIMOUSINE")
        LIMOUSINE("LIMOUSINE"),

        @Json(name = "COMBI")
        COMBI("COMBI"),

        @Json(name = "HATCHBACK")
        HATCHBACK("HATCHBACK"),

        @Json(name = "SUV")
        SUV("SUV")
    }

    enum class DimensionGetVehicleRender(val value: String) {
        @Json(name = "1x")
        _1x("1x"),

        @Json(name = "1-5x")
        _1Minus5x("1-5x"),

        @Json(name = "2x")
        _2x("2x"),

        @Json(name = "3x")
        _3x("3x")
        ;

        /**
         * Retrofit sends query values through toString by default, so this override makes
         * _1Minus5x go out as 1-5x; the other enums' names already match their values.
         */
        override fun toString(): String = value
    }

    enum class ThemeGetVehicleRender(val value: String) {
        @Json(name = "LIGHT")
        LIGHT("LIGHT"),

        @Json(name = "DARK")
        DARK("DARK")
    }

    @GET("api/v2/vehicle-status/{vin}/driving-range")
    suspend fun getVehicleDrivingRangeStatus(
        @Path("vin") vin: String
    ): Response<VehicleDrivingRangeStatusDto>
}
