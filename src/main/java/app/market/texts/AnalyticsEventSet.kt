/*
 * Analytics events as a sealed hierarchy: each subclass builds its own set of key/value
 * parameters, and getName maps each subclass to its event name. Because the when in getName lists
 * every subclass with no else branch, a new subclass will not compile until it gets a name there.
 */
package app.market.texts

import app.analytics.DefaultEvents
import analytics.Event
import app.ui9.StateUpdater
import app.vehicle.delivery.DeliveredVehicle as InternalVehicle
import app.vehicle.delivery.OrderedVehicle
import app.vehicle.delivery.VehicleState

sealed class AnalyticsEventSet : Event {
	class Main : AnalyticsEventSet() {
		/**
		 * Of the default pairs, only those keyed "car_mbv" are kept; the four fixed action, owner,
		 * matrix and label pairs are then added to them.
		 */
		override fun getParams(): Set<Pair<String, String>> = DefaultEvents.all
			.filter { it.first != "mileage" }
			.filter { it.first == "car_mbv" }
			.toMutableSet()
			.apply {
				add(Pair("event_action", "Send to vehicle"))
				add(Pair("event_owner", "Mobile"))
				add(Pair("matrix_id", "10"))
				add(Pair("event_label", "Send route"))
			}
	}

	class CustomisedSet(val id: String, val mileage: Int) : AnalyticsEventSet() {
		override fun getParams(): Set<Pair<String, String>> = setOf(
			Pair("dealer_id", id),
			Pair("mileage", mileage.toString())
		)
	}

	class GarageVehicleStatesSet(val vehicles: List<InternalVehicle>, val orderedVehicles: List<OrderedVehicle>) :
		AnalyticsEventSet() {
		override fun getParams(): Set<Pair<String, String>> = buildSet {
			add(Pair("delivered_vehicles", vehicles.size.toString()))
			// Each VehicleState value adds one pair, counting the vehicles in that state. States
			// with no vehicles still appear, with "0". For example, three vehicles of which two
			// are in one state give delivered_vehicles=3 and "2" under that state's key.
			VehicleState.values().forEach {
				add(
					Pair(
						StateUpdater.analyticsKey(it),
						vehicles.count { vehicle -> vehicle.state == it }.toString()
					)
				)
			}
			add(Pair("ordered_vehicles", orderedVehicles.size.toString()))
		}
	}

	override fun getName(): String = when (this) {
		is Main -> "send_to_vehicle"
		is CustomisedSet -> "preferred_service_partner"
		is GarageVehicleStatesSet -> "garage_vehicles_states"
	}
}
