/*
 * Renders one of three composable slots chosen by slotId. Each slot takes its subject, the
 * composer and an integer of changed flags. Every branch first folds a change bit (4 or 2) into
 * the flags. It then either skips through P() or emits its content: an app-bar scaffold, a
 * firmware update screen with a remembered callback, or a back-press handler followed by the
 * host's own rendering. The companion holds one shared instance per slot.
 */
package app.pelvilio

import app.bridge.FirmwareUpdateContent
import app.compose3.ComposeUtils
import app.compose3.stringResource
import app.koin.KoinDefinitionLambda
import app.ui.error.AppBarScaffold
import firmware.ui.PelviLioState
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import ui.loadingcontent.ContentHost
import ui.loadingcontent.ViewModelHost
import u0.n_2
import u0.o_2
import u0.r_2

class ContentSlotLambda(
    val slotId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * If the arguments do not match the slot's expected types, the casts throw ClassCastException;
     * otherwise the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (slotId) {

            0 -> {
                val maybeWrapped = p1 as ViewModelHost
                val composer = p2 as o_2
                val changedFlags = (p3 as Number).toInt()
                var flags = changedFlags
                // Record whether the receiver changed since the last composition.
                if ((flags and 6) == 0) {
                    // Bit 8 decides whether g or i is called on the receiver; a true result adds 4
                    // and a false one adds 2, so flags 0 with a false result become 2.
                    flags = flags or
                            if (if ((flags and 8) == 0) (composer as r_2).g(maybeWrapped) else (composer as r_2).i(maybeWrapped)) 4 else 2
                }
                // Skip when nothing changed and the composer allows skipping.
                if ((flags and 0x13) == 18 && (composer as r_2).A()) {
                    (composer as r_2).P()
                } else {
                    // Reached unless the flags masked by 0x13 equal 18 and A() is true: flags 16
                    // with a false result become 18 and may skip, while flags 2 stay 2 and always
                    // render.
                    AppBarScaffold(
                        maybeWrapped,
                        stringResource(
                            composer,
                            2131888355,
                        ),
                        null,
                        null,
                        composer,
                        flags and 0xe,
                        6,
                    )
                }
                return Unit
            }

            1 -> {
                val maybeWrapped = p1 as PelviLioState
                val composer = p2 as o_2
                val changedFlags = (p3 as Number).toInt()
                var flags = changedFlags
                // Same change-bit fold as slot 0, here for a PelviLioState receiver.
                if ((flags and 6) == 0) {
                    flags = flags or
                            if (if ((flags and 8) == 0) (composer as r_2).g(maybeWrapped) else (composer as r_2).i(maybeWrapped)) 4 else 2
                }
                if ((flags and 0x13) == 18 && (composer as r_2).A()) {
                    (composer as r_2).P()
                } else {
                    val composerChangedState = composer as r_2
                    // X is paired with r(false) below, so the remembered-value lookup happens
                    // between the two calls.
                    composerChangedState.X(-2051897600)
                    var next =
                        composerChangedState.K()
                    // Create and remember the callback on first composition only.
                    if (next === n_2.a) {
                        next =
                            KoinDefinitionLambda(5)
                        composerChangedState.g0(
                            next,
                        )
                    }
                    composerChangedState.r(false)
                    // Keeps only bits 1 to 3 of the flags and adds 0x30, so flags 4 are passed as
                    // 0x34.
                    FirmwareUpdateContent(
                        maybeWrapped,
                        next as Function1,
                        composerChangedState,
                        (flags and 14) or 0x30,
                    )
                }
                return Unit
            }

            else -> {
                val contentHost = p1 as ContentHost
                val composer = p2 as o_2
                val changedFlags = (p3 as Number).toInt()
                var flags = changedFlags
                if ((flags and 6) == 0) {
                    flags = flags or
                            if (if ((flags and 8) == 0) (composer as r_2).g(contentHost) else (composer as r_2).i(contentHost)) 4 else 2
                }
                if ((flags and 0x13) == 18 && (composer as r_2).A()) {
                    (composer as r_2).P()
                } else {
                    // The back handler is registered before the host renders.
                    ComposeUtils.BackPressHandler(
                        ComposeUtils.rememberBackCallback(composer),
                        BraveLinState.b,
                        composer,
                        48,
                    )
                    // Shifting left by 6 moves bits 1 to 3 into 0x380: flags 4 give 256, and OR
                    // 0x30 gives 304.
                    contentHost.render(
                        null,
                        BraveLinState.c,
                        composer,
                        (flags shl 6) and 0x380 or 0x30,
                    )
                }
                return Unit
            }
        }
    }

    companion object {
        /**
         * Any slot id other than 0 or 1 takes the else branch, so the 2 given to fallbackSlot is
         * never tested directly.
         */
        val loadingErrorSlot =
            ContentSlotLambda(0)
        val contentSlot =
            ContentSlotLambda(1)
        val fallbackSlot =
            ContentSlotLambda(2)
    }
}
