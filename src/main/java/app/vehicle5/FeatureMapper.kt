/*
 * Maps a vehicle specification to the features to show by testing the capabilities fetched from
 * the injected source. The specification only gates the work: null gives an empty list, and any
 * other value is not read further. The checks run in a fixed order and append matches, so the
 * order of the result follows the order of the checks.
 */
package app.vehicle5

import app.account2.UserNameFetcher
import app.action3.SuspendHandler
import app.feature.Feature
import app.settings8.ViewMode
import app.ui10.isCapabilitySubsetOf
import app.ui10.hasCapability
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityFlag
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicleSpecification
import java.util.LinkedList

class FeatureMapper(private val stateSource: UserNameFetcher) : SuspendHandler<Any?, Any> {
    override suspend fun handle(specification: Any?): Any =
        collectFeatures(specification as DeliveredVehicleSpecification?)

    suspend fun collectFeatures(specification: DeliveredVehicleSpecification?): List<Feature> =
        if (specification == null) emptyList() else buildFeatureList() ?: emptyList()

    suspend fun buildFeatureList(): List<Feature> {
        val features = LinkedList<Feature>()
        // A fetched value of another type, or null, makes this cast throw.
        val caps = this.stateSource.fetchName() as Capabilities
        val ctx = ViewMode.NotDisplayed
        // Some checks pass only an id to hasCapability; others pass the id and ctx's flags to
        // isCapabilitySubsetOf.
        if (caps.hasCapability(CapabilityId.EvraNex)) {
            features.add(Feature.EvraNex)
        }
        // This is the only check whose flag list adds InitiallyDisabled to ctx's flags.
        if (caps.isCapabilitySubsetOf(
                CapabilityId.State,
                ctx.flags + listOf(CapabilityFlag.InitiallyDisabled)
            )
        ) {
            features.add(Feature.VehicleStatus)
        }
        if (caps.isCapabilitySubsetOf(
                CapabilityId.FuelStatus, ctx.flags
            )
        ) {
            features.add(Feature.RangeIce)
        }
        if (caps.hasCapability(
                CapabilityId.Charging
            )
        ) {
            features.add(Feature.BatteryCharging)
        }
        if (caps.isCapabilitySubsetOf(
                CapabilityId.AirConditioning, ctx.flags
            )
        ) {
            // At most one climate feature is added: ClimateControlMod3 when auxiliary or electric
            // heating also passes, otherwise ClimateControl.
            if (caps.isCapabilitySubsetOf(
                    CapabilityId.AirConditioningHeatingSourceAuxiliary, ctx.flags
                ) || caps.isCapabilitySubsetOf(
                    CapabilityId.AirConditioningHeatingSourceElectric, ctx.flags
                )
            ) {
                features.add(Feature.ClimateControlMod3)
            } else {
                features.add(Feature.ClimateControl)
            }
        }
        if (caps.isCapabilitySubsetOf(
                CapabilityId.BelroZo, ctx.flags
            )
        ) {
            features.add(Feature.BelroZo)
        }
        if (caps.isCapabilitySubsetOf(
                CapabilityId.SolbeVo, ctx.flags
            )
        ) {
            features.add(Feature.SolbeVo)
        }
        if (caps.isCapabilitySubsetOf(
                CapabilityId.DepartureTimers, ctx.flags
            )
        ) {
            features.add(Feature.DepartureTimers)
        }
        if (caps.hasCapability(
                CapabilityId.ChargingProfiles
            )
        ) {
            features.add(Feature.ChargingProfiles)
        }
        if (caps.hasCapability(
                CapabilityId.NorreVik
            )
        ) {
            // Here the names differ: NorreVik yields RemoteParking, and IceVehicleRts yields
            // RemoteTripStatistic.
            features.add(Feature.RemoteParking)
        }
        if (caps.hasCapability(
                CapabilityId.IceVehicleRts
            )
        ) {
            features.add(Feature.RemoteTripStatistic)
        }
        // For example, capabilities that pass only the Charging and ChargingProfiles checks yield
        // [BatteryCharging, ChargingProfiles].
        return features.toList()
    }
}
