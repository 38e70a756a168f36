package app.vehicle.status

import device.config.ScreenDensity
import java.net.URL

/** A render of the vehicle: the screen density it is drawn for and whether it is the dark-mode one. */
typealias RenderId = Pair<ScreenDensity, Boolean>

/** The URL of a render. */
typealias ResolvedRender = URL
