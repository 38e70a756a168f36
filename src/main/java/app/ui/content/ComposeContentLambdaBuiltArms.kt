@file:Suppress("UNCHECKED_CAST")

package app.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.navigation.NavigateAction
import app.screens2.DefaultAlertDialog

/**
 * The body of [ComposeContentLambda] that its callers build: kind 3, the content of the charge point wizard's
 * "KOLA_WIZARD_ROUTE" destination (from app/compose/ScreenContentLambda, through the String-first constructor: the vin
 * in p4, the profile uuid in p1, the graph's NavController in p2, the wizard's exit action in p3). Copied from the
 * original file (app/ui/content/ComposeContentLambda.kt, left out of the build: its other kinds draw name, sheet,
 * garage, onboarding and photo content over made-up classes that exist nowhere). Kind 3 is written on what exists:
 * the release's `NavigatorAction(navigator, 6)` over the NavController it is given is app.navigation.NavigateAction
 * kind 6 (pops the back stack), and its `ConfirmDialogs.confirmDialog(title, text, onConfirm, onDismiss)` is the
 * project's confirm dialog, [DefaultAlertDialog] (assumption: its buttons are labelled with the platform's OK and
 * Cancel, the release's labels being unknown). Any other kind throws [IllegalStateException].
 */
class ComposeContentLambda : Function2<Any?, Any?, Any?> {

    @JvmField
    val kind: Int

    @JvmField
    val p1: Any?

    @JvmField
    val p3: Any?

    @JvmField
    val p2: Any?

    @JvmField
    val p4: Any?

    /**
     * The generic constructor stores its arguments in order (first to p1, second to p2, third to
     * p3, fourth to p4).
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        p1 = first
        p2 = second
        p3 = third
        p4 = fourth
    }

    /**
     * The String goes to p4, not p1. Branches that read `fourth as String` expect this constructor
     * or a String passed fourth to the generic one.
     */
    constructor(text: String, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        p4 = text
        p1 = first
        p2 = second
        p3 = third
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val unit = Unit
        val third = p3
        val fourth = p4
        val second = p2
        val first = p1
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return unit
            }
        }
        val body: @Composable () -> Unit = when (kind) {
            3 -> {
                {
                    val navigator = second as NavController
                    // A new action is built only when the navigator differs; otherwise the stored one is reused.
                    val onConfirm = remember(navigator) { NavigateAction(navigator, 6) } as () -> Unit
                    val onDismiss = third as () -> Unit
                    DefaultAlertDialog(
                        title = fourth as String,
                        text = first as String,
                        onDismissRequest = onDismiss,
                        confirmButtonText = stringResource(android.R.string.ok),
                        onConfirm = onConfirm,
                        dismissButtonText = stringResource(android.R.string.cancel),
                        onDismiss = onDismiss,
                    )
                }
            }
            else -> throw IllegalStateException("ComposeContentLambda kind $kind is built by no caller")
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
        return unit
    }
}
