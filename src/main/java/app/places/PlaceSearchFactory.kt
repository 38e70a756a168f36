package app.places

import app.action3.Producer
import app.places2.PlaceCategory
import app.poi.PoiFlowWrapper
import app.poi2.PoiFilterDefaults

/**
 * Factory class for creating a [PoiFlowWrapper] instance.
 *
 * This factory is responsible for constructing a [PoiFlowWrapper] from a [PlaceCategory].
 * The resulting wrapper contains a filter flow and the provided category.
 *
 * @param repository The repository implementing [FilterSource], providing the filter flow.
 */
class PlaceSearchFactory(
    private val repository: FilterSource
) : Producer<PoiFlowWrapper> {

    /**
     * Creates a [PoiFlowWrapper] with the filter flow from the repository and the given [PlaceCategory].
     *
     * @param input The category wrapped into the [PoiFlowWrapper].
     * @return A [PoiFlowWrapper] containing the filter flow and the provided [PlaceCategory].
     */
    fun searchPlaces(input: PlaceCategory): PoiFlowWrapper = PoiFlowWrapper(
        kind = 1,
        source = (repository as PoiFilterDefaults).filterFlow,
        operator = input
    )

    /**
     * The no-argument entry point delegates to searchPlaces, so both paths build the wrapper from
     * the same repository filter flow.
     */
    override fun invoke(): PoiFlowWrapper = searchPlaces(Unit as PlaceCategory)
}
