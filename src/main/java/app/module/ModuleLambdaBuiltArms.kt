package app.module

import app.flow.holder.OverlayViewModel
import app.flow.holder.SessionExtras
import app.flow.holder.SessionStateHolder
import kotlinx.coroutines.flow.update

/**
 * The kinds of [ModuleLambda] that its callers build, copied from the original file (app/module/ModuleLambda.kt, left
 * out of the build: its other kinds build a BFF Retrofit qualifier, session flags, park-assist inputs, payment logos
 * and the privorio pairing view model over classes and members that exist nowhere, and no caller builds them): the
 * flag setters 6-17 that the drive states, the failed parking state and the scenario and touch-diagnosis presenters
 * dispatch. Any other kind throws [IllegalStateException].
 */
class ModuleLambda(
    val kind: Int = 0,
    val option: Boolean = false
) : Function1<Any?, Any?> {
    /**
     * The cast of p1 is unchecked per kind; passing a receiver of another type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) = when (kind) {
        6 -> (p1 as OverlayViewModel).isConnected.update { option }
        7 -> (p1 as OverlayViewModel).isActive.update { option }
        8 -> (p1 as OverlayViewModel).isWaiting.update { option }
        9 -> (p1 as OverlayViewModel).isReady.update { option }
        10 -> (p1 as SessionExtras).isLocked.update { option }
        11 -> (p1 as OverlayViewModel).isReady.update { option }
        // Unlike the other flag setters, this one stores the negation of option.
        12 -> (p1 as OverlayViewModel).isRecording.update { !option }
        13 -> (p1 as OverlayViewModel).isStopping.update { option }
        14 -> (p1 as OverlayViewModel).isWaiting.update { option }
        15 -> (p1 as OverlayViewModel).isDone.update { option }
        16 -> (p1 as SessionStateHolder).isActive.update { option }
        17 -> (p1 as SessionStateHolder).isReady.update { option }
        else -> throw IllegalStateException("ModuleLambda has no arm for kind $kind")
    }
}
