/*
 * Acts on each parking place by kind. Kind 0 copies an area-specific message into the session
 * screen state, and any other kind routes the place onward marked as accepted. Null places are
 * ignored in both cases.
 */
package parking

import app.fuel.ParkingPlace
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    val viewModel: ParkingSessionViewModel,
    val kind: Int,
) : FlowCollector<ParkingPlace?> {
    override suspend fun emit(value: ParkingPlace?) {
        when (kind) {
            0 -> {
                if (value != null) {
                    if (value.providerInfo != null) {
                        if (value.providerInfo!!.areaSpecificMessage != null) {
                            // Titles shorter than 80 characters get the large style: a
                            // 79-character title sets largeTitle true, an 80-character one false.
                            val title = value.providerInfo!!.areaSpecificMessage!!.title
                            viewModel.updateState(
                                viewModel.state.copy(
                                    title = title,
                                    subtitle = value.providerInfo!!.areaSpecificMessage!!.subtitle,
                                    largeTitle = title.length < 80,
                                ),
                            )
                        }
                    }
                }
            }

            else -> {
                if (value != null) {
                    viewModel.sink.routeEvent(value.copy(areaSpecificMessageAccepted = true))
                }
            }
        }
    }
}
