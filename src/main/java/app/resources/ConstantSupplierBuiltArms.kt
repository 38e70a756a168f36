package app.resources

import analytics.SettingsGroup
import app.analytics2.DemoModeUserProperty
import app.analytics2.DemoPhase

/**
 * The values of ConstantSupplier that its callers build, copied from the original file
 * (app/resources/ConstantSupplier.java, left out of the build: R8 merged some thirty suppliers into it, several over
 * classes that exist nowhere or under made-up names, e.g. the pairing screen's `ComposeScreensKt.stateHolder` and
 * `rpa.ScanController`). Built: 1 and 2 (the settings groups the settings screens log), 9 to 12 (the demo mode's
 * phases and user property), 23 and 24 (the pairing's log lines) and 26 and above (the remote parking theme's locals
 * without a provided value). Any other classId throws [IllegalStateException].
 */
class ConstantSupplier(@JvmField val classId: Int) : () -> Any? {
    override fun invoke(): Any? = when (classId) {
        1 -> SettingsGroup("Appearance")
        2 -> SettingsGroup("Units")
        9 -> DemoPhase.START
        10 -> DemoModeUserProperty("true")
        11 -> DemoPhase.END
        12 -> DemoModeUserProperty("false")
        23 -> "showPairingInProgressScreen()"
        24 -> "showPairingCancelledScreen()"
        26 -> throw IllegalStateException("No RpaColorScheme provided!")
        27 -> throw IllegalStateException("No RpaDimensions provided!")
        28 -> throw IllegalStateException("No RpaIcons provided!")
        in 0..25 -> throw IllegalStateException("ConstantSupplier $classId is built by no caller")
        // Every classId above 28 throws the images error.
        else -> throw IllegalStateException("No RpaImages provided!")
    }
}
