/*
 * Acts as a four-argument function that emits Compose UI and always returns Unit. Kind 0 reads
 * only the composer and shows SceneScreens.Content. Any other kind takes a ColorRole from the
 * second argument and an integer flag word from the fourth, and may skip its body. Otherwise it
 * picks a DriveComposables call by the ScenarioType ordinal held in payload.
 */
package app.ui6

import At.ValueCallback
import Ax.ScenarioState
import R5.ScreenAction
import fx.ScenarioType
import app.drive.ui.DriveComposables
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function0
import app.ui9.SceneScreens
import app.ui.theme2.ColorRole
import androidx.compose.runtime.Composer

// Shared body of two composable lambdas; kind selects which one runs.
class SceneLambda(
    val kind: Int,
    val payload: Any?,
    val handler: Any?,
    val enabled: Boolean
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                // For kind 0, p1, p2 and p4 are ignored.
                val composer = p3 as Composer
                val onBack = payload as Function0<*>
                // Falls back to the default action when disabled.
                val action = (if (enabled) onBack else null) ?: SceneDefaults.emptyAction
                SceneScreens.Content(payload as ScreenAction, action, handler as ValueCallback, composer, 0)
            }
            else -> {
                val theme = p2 as ColorRole
                val composer = p3 as Composer
                var flags = (p4 as Number).toInt()
                // When neither 0x30 bit is set, 32 is added if the composer reports the theme
                // changed, else 16; starting from 0 with an unchanged theme gives 16.
                if ((flags and 0x30) == 0) {
                    flags = flags or if ((composer as Composer).changed(theme)) 32 else 16
                }
                // The body is skipped only when the flags masked by 0x91 equal 144 and the
                // composer is skipping; flags 16 mask to 16, so the body runs.
                if ((flags and 0x91) == 144 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    when ((payload as ScenarioType).ordinal) {
                        0 -> {
                            val composerImpl = composer as Composer
                            // Each branch opens a replace group under its own fixed key and must
                            // close it after its call.
                            composerImpl.startReplaceGroup(2110151047)
                            // The passed flags shift the input left by three, keep the 0x380 bits
                            // and add 6, so input 32 gives 262.
                            DriveComposables.ScenarioStateContent(
                                handler as ScenarioState,
                                theme,
                                composerImpl,
                                ((flags shl 3) and 0x380) or 6
                            )
                            composerImpl.endReplaceGroup()
                        }
                        1 -> {
                            val composerImpl = composer as Composer
                            composerImpl.startReplaceGroup(990440673)
                            DriveComposables.ScenarioFlagContent(
                                enabled,
                                theme,
                                composerImpl,
                                ((flags shl 3) and 0x380) or 6
                            )
                            composerImpl.endReplaceGroup()
                        }
                        else -> throw run { (composer as Composer).startReplaceableGroup(2110149593); (composer as Composer).endReplaceableGroup(); NoWhenBranchMatchedException() }
                    }
                }
            }
        }
        return Unit
    }
}
