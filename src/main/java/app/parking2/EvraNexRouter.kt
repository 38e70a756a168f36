/*
 * Publishes the chosen parking place to the view model, then navigates to the next EvraNex screen:
 * area message, space selection or session start.
 */
package app.parking2

import app.action3.Producer
import app.analytics3.ActionKind
import app.flags3.Navigator
import app.fuel.ParkingPlace
import parking.api.ParkingViewModel

class EvraNexRouter(
    private val navigator: Navigator,
    private val viewModel: ParkingViewModel,
) : Producer<Unit> {
    // Called without input: Unit stands in for it.
    override fun invoke() {
        routeEvent(Unit as ParkingPlace)
    }

    fun routeEvent(input: ParkingPlace) {
        viewModel.state.value = input
        val providerInfo = input.providerInfo
        // The order of the branches matters: a place with both a pending area message and no
        // chosen space goes to the message screen first.
        when {
            // A blank title counts as no message, so such a place falls through to the space
            // check.
            providerInfo?.areaSpecificMessage != null &&
                providerInfo.areaSpecificMessage.title.isNotBlank() &&
                !input.areaSpecificMessageAccepted -> {
                navigator.navigate(ActionKind.EvraNexAreaSpecificMessage)
            }
            providerInfo?.parkingSpaceSelection != null && input.selectedParkingSpaceOption == null -> {
                navigator.navigate(ActionKind.EvraNexSpaceSelection)
            }
            else -> navigator.navigate(ActionKind.EvraNexStartSession)
        }
    }
}
