package vehiclestatus

import app.vehicle.status.RenderId
import device.config.ScreenDensity

/**
 * The ids of the vehicle's eight renders by theme and scale: the screen density that a scale is drawn for
 * (1x mdpi, 1.5x hdpi, 2x xhdpi, 3x xxhdpi) and whether the render is the dark-mode one.
 */
object RenderVariant {
    val LightOneX: RenderId = Pair(ScreenDensity.Mdpi, false)
    val LightOneAndHalfX: RenderId = Pair(ScreenDensity.Hdpi, false)
    val LightTwoX: RenderId = Pair(ScreenDensity.Xhdpi, false)
    val LightThreeX: RenderId = Pair(ScreenDensity.Xxhdpi, false)
    val DarkOneX: RenderId = Pair(ScreenDensity.Mdpi, true)
    val DarkOneAndHalfX: RenderId = Pair(ScreenDensity.Hdpi, true)
    val DarkTwoX: RenderId = Pair(ScreenDensity.Xhdpi, true)
    val DarkThreeX: RenderId = Pair(ScreenDensity.Xxhdpi, true)
}
