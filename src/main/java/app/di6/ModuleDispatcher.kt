/*
 * A function object whose behaviour is fixed by the integer kind given at construction, so one
 * class can stand in for many different callbacks. Its invoke branches on that kind, casts the
 * single argument to whatever that branch expects, and returns the result as Any?. Depending on
 * the kind, it maps equipment response DTOs to domain lists, drives navigation, emits lazy list
 * items, configures a JSON builder, formats numbers, or builds repositories from objects resolved
 * out of the service locator. Every cast is unchecked, so calling a kind with the wrong argument
 * type throws ClassCastException.
 */
package app.di6

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonBuilder

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope

import app.compose.ContentTypeLambdas
import app.format.formatValue
import app.lists.ListEntryContent
import app.lists.listEntries
import app.parking.PoiSortBy as CameraEvent
import map.overlay.CameraTarget
import app.navigation.Navigator
import app.veltelio.ChargingStatusRepository as HeadlessChargingRepository
import app.sdk.charging.api.HeadlessGarriVia
import app.registry.ServiceLocator
import app.registry.ScopeResolver
import app.chargingstation.api.ChargingStationApi as ChargingStationsApi
import app.chargingstation.api.ChargingStationRepository as ChargingStationsRepository
import app.module.HttpStorage as SdkPreferences
import app.kola.service.KolaApi as ChargingTariffsApi
import app.kola.service.KolaRepository as ChargingTariffsRepository
import app.batterycharging.DefaultSpacing as defaultSpacing
import app.vehicle.equipment.DeliveredVehicleEquipment
import app.vehicle.equipment.OrderedVehicleEquipment

import cz.prinenix.api.bff.v1.OrderedVehicleEquipmentResponseDto
import cz.prinenix.api.bff.v1.VehicleEquipmentResponseDto

import org.koin.core.module.Module

import retrofit2.Retrofit

// Each kind is one function: a module body, a mapper or a small callback.
class ModuleDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {

    private fun registerConnectModule(p1: Any?): Any? {
        val module = p1 as Module
        return Unit
    }

    private fun registerServiceModule(p1: Any?): Any? {
        val module = p1 as Module
        return Unit
    }

    /**
     * Each branch is independent and shares no state beyond kind. Branches that perform only a
     * side effect return Unit, so callers must know per kind whether a value or Unit comes back.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val dto = p1 as VehicleEquipmentResponseDto
                // Copies the four fields of each entry into a DeliveredVehicleEquipment, keeping
                // list order; an empty equipment list yields an empty list.
                dto.equipment.map { eq ->
                    DeliveredVehicleEquipment(
                        name = eq.name,
                        videoUrl = eq.videoUrl,
                        description = eq.description,
                        videoThumbnailUrl = eq.videoThumbnailUrl
                    )
                }
            }
            1 -> {
                val dto = p1 as OrderedVehicleEquipmentResponseDto
                // Same field-by-field mapping as kind 0, differing only in the DTO type read and
                // the OrderedVehicleEquipment type produced.
                dto.equipment.map { eq ->
                    OrderedVehicleEquipment(
                        name = eq.name,
                        videoUrl = eq.videoUrl,
                        description = eq.description,
                        videoThumbnailUrl = eq.videoThumbnailUrl
                    )
                }
            }
            // Identity: the argument is returned unchanged and uncast.
            2 -> p1
            3 -> {
                val navigator = p1 as Navigator
                navigator.navigate("/exportPdf")
                Unit
            }
            4 -> {
                val navigator = p1 as Navigator
                navigator.navigateBack()
                Unit
            }
            5 -> {
                val module = p1 as Module
                Unit
            }
            6 -> {
                val module = p1 as Module
                Unit
            }
            7 -> {
                val scope = p1 as LazyListScope
                val entries = listEntries
                // The content-type and content lambdas both capture the same entries list that
                // supplies the count, so index i in each refers to the same entry; with 3 entries,
                // items 0 to 2 are emitted with no keys.
                scope.items(entries.size, null, ContentTypeLambdas(5, entries), ListEntryContent(0, entries))
                Unit
            }
            8 -> {
                p1 as Int
                listEntries
                Unit
            }
            9 -> {
                val module = p1 as Module
                Unit
            }
            // The nullable cast lets null through: a null target gives 100L, and any non-null
            // target gives 0L.
            10 -> if ((p1 as CameraTarget?) == null) 100L else 0L
            11 -> {
                val module = p1 as Module
                Unit
            }
            // Returns true when the string does not parse as an Int, for example "42" gives false
            // and "4x" gives true.
            12 -> (p1 as String).toIntOrNull() == null
            13 -> {
                val scope = p1 as ServiceLocator
                val resolver = scope as ScopeResolver
                // The Retrofit instance is resolved from the locator and used to create the
                // service implementation.
                val api = (resolver.get(Retrofit::class) as Retrofit).create(HeadlessGarriVia::class.java)
                // The coroutine scope is resolved from the same scope and passed first. Swapping the argument
                // order would break the constructor call.
                val dispatcher = resolver.get(CoroutineScope::class)
                // The three bound method references tie the repository's start, stop and list
                // operations to this one api instance.
                HeadlessChargingRepository(
                    dispatcher,
                    api::startChargingSession,
                    api::stopChargingSession,
                    api::getChargingSessions
                )
            }
            14 -> registerConnectModule(p1)
            15 -> {
                p1 as Int
                defaultSpacing
                Unit
            }
            16 -> {
                val scope = p1 as ServiceLocator
                // Same resolve-and-create pattern as kind 13; the !! throws NullPointerException
                // if create returns null.
                val api = ((scope as ScopeResolver).get(Retrofit::class) as Retrofit).create(ChargingStationsApi::class.java)
                ChargingStationsRepository(api!!)
            }
            17 -> {
                val module = p1 as Module
                Unit
            }
            18 -> {
                p1 as String
                Unit
            }
            19 -> {
                p1 as String
                Unit
            }
            20 -> {
                p1 as String
                Unit
            }
            21 -> {
                val module = p1 as Module
                Unit
            }
            22 -> registerServiceModule(p1)
            23 -> {
                val scope = p1 as ServiceLocator
                // Identical to kind 16 but for the tariffs service and repository.
                val api = ((scope as ScopeResolver).get(Retrofit::class) as Retrofit).create(ChargingTariffsApi::class.java)
                ChargingTariffsRepository(api!!)
            }
            24 -> {
                val builder = p1 as JsonBuilder
                // With ignoreUnknownKeys, decoding skips JSON fields that have no matching
                // property instead of failing; with explicitNulls off, null properties are left
                // out when encoding.
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = false
                Unit
            }
            25 -> {
                val scope = p1 as ServiceLocator
                // The Android Context comes from the locator, so that binding must be registered
                // before this kind runs.
                val context = (scope as ScopeResolver).get(Context::class) as Context
                SdkPreferences(context)
            }
            26 -> {
                p1 as Boolean
                Unit
            }
            // Kinds 27 and 28 do the same thing: both format the Int argument through formatValue.
            27 -> formatValue(p1 as Int)
            28 -> formatValue(p1 as Int)
            else -> {
                // Every kind not matched above, whether above 28 or negative, lands here and
                // expects a CameraEvent argument.
                p1 as CameraEvent
                Unit
            }
        }
    }
}
