/*
 * Runs the place search for the chosen category and then navigates to the POI picker screen, so
 * navigation starts only after the search call returns.
 */
package app.map.actions

import app.action3.SuspendHandler
import app.analytics3.ActionKind
import app.places.PlaceSearchUseCase
import app.places2.PlaceCategory

internal class MapPoiPickerHandler(
    private val navigator: SpinRepositoryImpl,
    private val poiSelector: PlaceSearchUseCase
) : SuspendHandler<PlaceCategory, Unit> {

    override suspend fun handle(placeCategory: PlaceCategory) {
       poiSelector(placeCategory)
        navigator.navigateTo(ActionKind.MapPoiPicker)

    }

    /** The name its Java continuation resumes. */
    suspend fun pickPoi(placeCategory: PlaceCategory) = handle(placeCategory)
}
