/*
 * Keeps the messages last built, sent and received in each direction in one immutable value, which
 * is changed by copying; being internal, it is visible only inside its module.
 */
package meb.data

import app.c2p.HighPriorityMessage
import app.c2p.HighPrioMessage
import app.c2p.NormalPriorityMessage
import app.c2p.NormalPrioManeuverInfoMessage
import app.c2p.ParkingDirectionActiveStatus
import app.c2p.ParkingManeuverActiveStatus
import app.c2p.ParkingScenarioActiveStatus
import app.c2p.ParkingSideActiveStatus

internal data class MEBMessages(
    val currentP2CHighPrio: HighPriorityMessage,
    val latestSentP2CHighPrio: HighPriorityMessage,
    val latestSentP2CNormalPrio: NormalPriorityMessage,
    val latestReceivedC2PHighPrio: HighPrioMessage,
    val latestReceivedC2PNormalPrioManeuver: NormalPrioManeuverInfoMessage
) {
    /**
     * In the starting value, the high-priority messages are default-built, while the sent
     * normal-priority message is spelled out with every active status at INIT and the window close
     * command off.
     */
    constructor() : this(
        currentP2CHighPrio = HighPriorityMessage(),
        latestSentP2CHighPrio = HighPriorityMessage(),
        latestSentP2CNormalPrio = NormalPriorityMessage(
            parkingScenarioActiveStatus = ParkingScenarioActiveStatus.INIT,
            parkingSideActiveStatus = ParkingSideActiveStatus.INIT,
            parkingDirectionActiveStatus = ParkingDirectionActiveStatus.INIT,
            parkingManeuverActiveStatus = ParkingManeuverActiveStatus.INIT,
            isWindowCommandCloseActive = false
        ),
        latestReceivedC2PHighPrio = HighPrioMessage(),
        latestReceivedC2PNormalPrioManeuver = NormalPrioManeuverInfoMessage()
    )
}
