/*
 * Maps an integer id to a single value that is built or looked up when invoke is called, and
 * implements () -> Any? so an instance can stand wherever such a function is expected. Most ids
 * produce serialization helpers: enum serializers that fix each constant's serial name, a sealed
 * class serializer, or the default ApiClient and Serializer of several API packages. Other ids
 * return referenced objects, user property and screen objects, a Moshi instance or map options.
 * Each call evaluates its branch again, so branches that call a constructor yield a new object
 * every time.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.kola

import app.garage.tileWidth
import auth.logout.LogoutStartedEvent
import app.registry.Registry
import app.registry.RegistryFactory
import app.screen.ScreenView
import app.vehicle.trigger.VehicleLoadedTrigger
import userproperty.DevicePlatformUserProperty
import userproperty.SystemModelIdUserProperty
import userproperty.VehicleStateUserProperty
import app.wallboxes.ChargingStation
import app.wallboxes.firmware.ChargingStationFirmwareResponse
import app.wallboxes.firmware.FirmwareUpdateDecision
import app.wallboxes.firmware.LatestUpdateProcess
import app.wallboxes.onboarding.ChargingStationSupportedConfigurationComponent
import app.privorio.onboarding2.ChargingStationSupportedConfigurationTextField
import app.privorio.onboarding2.ChargingStationSupportedConfigurationTextFieldQrCode
import app.privorio.onboarding2.TextFieldQrCodeSerializer
import app.privorio.onboarding2.TextFieldSerializer
import cz.prinenix.api.bff.v1.infrastructure.ApiClient
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import cz.beldavik.prinenix.library.callservicesdata.data.DayOfWeekTypeConverter
import cz.beldavik.prinenix.library.callservicesdata.data.LocalTimeTypeConverter
import com.google.android.gms.maps.GoogleMapOptions
import com.squareup.moshi.Moshi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlin.reflect.KClass

// Creates one of several lazily initialized values, selected by id.
class LazyFactory(@JvmField val id: Int) : () -> Any? {
    /**
     * Returns Any?, so a caller must cast the result to the type its id produces.
     */
    override fun invoke(): Any? = when (id) {
        // The names array pairs with values() by position, so Jan names the first Month constant
        // and Dec the twelfth, and reordering the enum without this array changes which name each
        // constant gets. The null annotation entries mean no constant carries annotations.
        0 -> createAnnotatedEnumSerializer(
            "veltenor.charging.multicharge.kitten.kola.models.KolaMonth.Month",
            KolaMonth.Month.values(),
            arrayOf<String?>("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"),
            arrayOf<Array<Annotation>?>(null, null, null, null, null, null, null, null, null, null, null, null)
        )
        // Same positional pairing: PENDING is the serial name of the first InstallStatus constant
        // and INSTALLED of the second.
        1 -> createAnnotatedEnumSerializer(
            "veltenor.charging.multicharge.kitten.kola.models.KolaTariff.InstallStatus",
            KolaTariff.InstallStatus.values(),
            arrayOf<String?>("PENDING", "INSTALLED", "ERROR", "RETRIES_EXCEEDED"),
            arrayOf<Array<Annotation>?>(null, null, null, null)
        )
        // Ids 2 and 3 build separate serializers for two distinct TariffType enums, each with the
        // single serial name STATIC.
        2 -> createAnnotatedEnumSerializer(
            "veltenor.charging.multicharge.kitten.kola.models.KolaTariff.TariffType",
            KolaTariff.TariffType.values(),
            arrayOf<String?>("STATIC"),
            arrayOf<Array<Annotation>?>(null)
        )
        3 -> createAnnotatedEnumSerializer(
            "veltenor.charging.multicharge.kitten.kola.models.KolaTariffRequest.TariffType",
            KolaTariffRequest.TariffType.values(),
            arrayOf<String?>("STATIC"),
            arrayOf<Array<Annotation>?>(null)
        )
        // Ids 4 and 5, 7 and 8, 20 and 21, 26 and 27, and 28 with the final branch each return the
        // default ApiClient or Serializer of one API package, with a package's client and
        // serializer on adjacent ids.
        4 -> ApiClient.createDefault()
        5 -> Serializer.createDefault()
        // The nine names pair with the Status constants in declaration order, for example
        // AVAILABLE with the first and WAITING_FOR_CHARGING with the ninth.
        6 -> createAnnotatedEnumSerializer(
            "veltenor.charging.multicharge.kitten.wallboxes.models.ChargingStation.Status",
            ChargingStation.Status.values(),
            arrayOf<String?>(
                "AVAILABLE", "CHARGING_IN_PROGRESS", "CHARGING_NOT_POSSIBLE",
                "CHARGING_PROCESS_FINISHED", "PAUSE", "READY_FOR_CHARGING", "UNKNOWN",
                "WAITING_FOR_AUTHORIZATION", "WAITING_FOR_CHARGING"
            ),
            arrayOf<Array<Annotation>?>(null, null, null, null, null, null, null, null, null)
        )
        7 -> cz.prinenix.api.bff_air_conditioning.v2.infrastructure.ApiClient.createDefault()
        8 -> cz.prinenix.api.bff_air_conditioning.v2.infrastructure.Serializer.createDefault()
        9 -> {
            // Moshi consults adapters registered with add before the factory given to addLast, so
            // the two type converters take precedence over it.
            val builder = Moshi.Builder()
            builder.add(LocalTimeTypeConverter)
            builder.add(DayOfWeekTypeConverter)
            builder.addLast(Td.d_2())
            builder.build()
        }
        // Ids 10 and 22 return the referenced values directly, with nothing constructed.
        10 -> VehicleLoadedTrigger
        // Ids 11 to 13 each build a different user property from the same NO_ACTIVE_VEHICLE
        // argument.
        11 -> VehicleStateUserProperty("NO_ACTIVE_VEHICLE")
        12 -> DevicePlatformUserProperty("NO_ACTIVE_VEHICLE")
        13 -> SystemModelIdUserProperty("NO_ACTIVE_VEHICLE")
        14 -> ScreenView("Vehicle - Home - Delivered")
        // Ids 15 to 17 cover the firmware enums, again pairing each listed name with a constant by
        // position.
        15 -> createAnnotatedEnumSerializer(
            "veltenor.charging.multicharge.kitten.wallboxes.models.firmware.ChargingStationFirmwareResponse.Status",
            ChargingStationFirmwareResponse.Status.values(),
            arrayOf<String?>("NO_UPDATE", "UPDATE_AVAILABLE", "UPDATING"),
            arrayOf<Array<Annotation>?>(null, null, null)
        )
        16 -> createAnnotatedEnumSerializer(
            "veltenor.charging.multicharge.kitten.wallboxes.models.firmware.FirmwareUpdateDecision",
            FirmwareUpdateDecision.values(),
            arrayOf<String?>("ACCEPTED", "POSTPONED", "DECLINED"),
            arrayOf<Array<Annotation>?>(null, null, null)
        )
        17 -> createAnnotatedEnumSerializer(
            "veltenor.charging.multicharge.kitten.wallboxes.models.firmware.LatestUpdateProcess.Status",
            LatestUpdateProcess.Status.values(),
            arrayOf<String?>("INSTALLED", "IN_PROGRESS", "FAILED"),
            arrayOf<Array<Annotation>?>(null, null, null)
        )
        18 -> {
            // Registry.value is read and its result discarded; only RegistryFactory.create's
            // result is returned, so the read matters solely for any effect of evaluating it.
            Registry.value
            RegistryFactory.create()
        }
        19 -> GoogleMapOptions()
        20 -> cz.prinenix.api.bff_car_configurator.v3.infrastructure.ApiClient.createDefault()
        21 -> cz.prinenix.api.bff_car_configurator.v3.infrastructure.Serializer.createDefault()
        22 -> LogoutStartedEvent
        23 -> {
            // tileWidth is evaluated and discarded, and the branch yields Unit, so this id returns
            // no usable value.
            tileWidth
            Unit
        }
        24 -> {
            // This array must line up by index with the subclass array below: TextFieldSerializer
            // handles ChargingStationSupportedConfigurationTextField and TextFieldQrCodeSerializer
            // the QrCode variant. A new subclass needs an entry at the same position in both
            // arrays.
            val kSerializers = arrayOf<KSerializer<out ChargingStationSupportedConfigurationComponent>>(
                TextFieldSerializer,
                TextFieldQrCodeSerializer
            )
            val anns = emptyArray<Annotation>()
            SealedClassSerializer(
                "veltenor.charging.multicharge.kitten.wallboxes.models.onboarding.ChargingStationSupportedConfigurationComponent",
                ChargingStationSupportedConfigurationComponent::class,
                arrayOf<KClass<out ChargingStationSupportedConfigurationComponent>>(
                    ChargingStationSupportedConfigurationTextField::class,
                    ChargingStationSupportedConfigurationTextFieldQrCode::class
                ),
                kSerializers,
                anns
            )
        }
        25 -> u0.e_2.Q(false, u0.Q_2.i)
        26 -> cz.prinenix.api.bff_common.v2.infrastructure.ApiClient.createDefault()
        27 -> cz.prinenix.api.bff_common.v2.infrastructure.Serializer.createDefault()
        // Any id not matched above, such as 29 or a negative number, reaches the else branch and
        // gets the consents Serializer default.
        28 -> cz.prinenix.api.bff_consents.v2.infrastructure.ApiClient.createDefault()
        else -> cz.prinenix.api.bff_consents.v2.infrastructure.Serializer.createDefault()
    }
}
