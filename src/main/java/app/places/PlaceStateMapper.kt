package app.places

import app.places2.PlaceCategory
import flow.FlowFactory
import state.State

/** What maps a place category to the map's status: the place status flow's factory. */
typealias PlaceStateMapper = FlowFactory

/** The category's map status (FlowFactory.mapStatusToState: 1 idle, 2 loading, 3 done, 4 ready, else null). */
fun PlaceStateMapper.mapStatusToState(status: PlaceCategory): State? = FlowFactory.mapStatusToState(this, status)
