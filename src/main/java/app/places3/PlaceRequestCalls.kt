package app.places3

import app.action3.SuspendHandler
import app.places2.PlacePrediction
import app.route.importer.RouteSelectionHandler
import app.route2.VehicleItem

/**
 * The names under which the places' actions (HandleActionLambda) submit a picked prediction: a handler's
 * [SuspendHandler.handle], the route's start selection ([RouteSelectionHandler.selectWaypoint] of a start), and the
 * prediction's place id (its [PlacePrediction.id], the id under which the full place is looked up).
 */
internal suspend fun <P, R> SuspendHandler<P, R>.submitRequest(input: P): R = handle(input)

internal suspend fun RouteSelectionHandler.submitRequest(start: VehicleItem) = selectWaypoint(start)

internal val PlacePrediction.placeId: String get() = id
