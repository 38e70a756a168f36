package app.places

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.map.actions.PartnerSearchFlow
import app.places2.PlacePrediction
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.take
import map.overlay.GeoLocation

/**
 * Finds the place that a spoken or typed text names (the map's speech search): the first of the
 * map's place predictions for the text, which are biased toward where the map's camera is, and
 * the location of that place, loaded by its id.
 */
class PlaceListProvider(
    private val predictions: PartnerSearchFlow,
    private val places: PlaceInfoLoader,
) {
    /**
     * The location of the best prediction for [query] (a text; a recognised speech result), once;
     * nothing when no place is predicted (an empty text predicts none).
     * A failed prediction search is thrown as its cause, so the caller's result reports it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun searchByQuery(query: Any?): Flow<GeoLocation> =
        predictions(query?.toString().orEmpty())
            .filter { it !is Loading }
            .take(1)
            .flatMapConcat { result ->
                when (result) {
                    is ErrorResult -> throw result.cause
                    is SuccessResult<*> -> {
                        val best = (result.value as List<*>?)?.filterIsInstance<PlacePrediction>()?.firstOrNull()
                        if (best == null) emptyFlow() else places.loadPlace(best.id).mapNotNull { it?.location }.take(1)
                    }
                    else -> emptyFlow()
                }
            }
}
