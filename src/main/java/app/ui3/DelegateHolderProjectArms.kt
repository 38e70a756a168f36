package app.ui3

import app.events.EventChannel
import app.session.VehicleConfig

/**
 * The project's arm of [DelegateHolder] (DelegateHolder.kt holds the whole R8-merged class, left out of the build):
 * the one ConnectionFacade builds for each connection session from its dependencies and vehicle configuration,
 * which the session keeps in its gateway.
 */
class DelegateHolder {
    /**
     * The meaning of delegate and delegate1 depends on type and on which constructor was used;
     * every method casts them to the type its behaviour expects.
     */
    var delegate: Any? = null
    var delegate1: Any? = null

    /** Selects which of the implemented behaviours this instance provides. */
    val type: Int

    constructor(dependencies: EventChannel, trajectoryConfig: VehicleConfig) {
        type = 0
        delegate = dependencies
        delegate1 = trajectoryConfig
    }
}
