package app.flow13

import androidx.compose.runtime.Composer
import common.RuntimeHelpers
import app.ui9.renderLicensePlateScreen

/**
 * The arm of [PreviewCaller] that built files use, copied from the original file (app/flow13/PreviewCaller.java,
 * left out of the build: R8 merged twenty-nine preview and route composables of app.ui9 and app.map7 into it by
 * kind, over screens that exist nowhere or don't compile). Its only builder, app.ui9 VehicleScreens'
 * renderLicensePlateScreen, passes kind 29: the default arm, which redraws the license plate screen. Any other
 * kind throws [IllegalStateException].
 * Invoked as a restart-scope lambda: (composer, changed).
 */
class PreviewCaller(@JvmField val changedFlags: Int, @JvmField val kind: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The second argument is ignored; only the stored flags are passed on.
        when (kind) {
            in 0..28 -> throw IllegalStateException("PreviewCaller kind $kind is built by no file")
            else -> renderLicensePlateScreen(composer, RuntimeHelpers.updateChangedFlags(changedFlags or 1))
        }
    }
}
