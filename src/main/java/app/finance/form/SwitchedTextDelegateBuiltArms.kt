package app.finance.form

import androidx.compose.runtime.Composer
import app.screens2.DurationDialogs
import runtime.ComposerHelpers

/**
 * Kind 0 of the R8-merged restart lambda SwitchedTextDelegate (app/finance/form/SwitchedTextDelegate.java, left out
 * of the build, see README), the one kind its callers build: DurationDialogs.showDurationDialog's restart scope (the
 * label-first constructor), which shows the duration dialog again with the captured arguments. Kind 1 (the
 * ActionTask-first constructor, over ZendaVoContent.ZendaVoScreen(ActionTask, ActionTask, String), declared nowhere)
 * is built by no caller.
 */
class SwitchedTextDelegate(
    @JvmField val label: String,
    @JvmField val first: Function0<Unit>,
    @JvmField val second: Function0<Unit>,
    @JvmField val flags: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer
        (rawChanged as Int).toInt()
        // Setting the low bit forces the callee to recompose rather than reuse its previous
        // result.
        val changedFlags = flags or 1
        val updatedFlags = ComposerHelpers.updateChangedFlags(changedFlags)
        DurationDialogs.showDurationDialog(label, first, second, composer, updatedFlags)
        return Unit
    }
}
