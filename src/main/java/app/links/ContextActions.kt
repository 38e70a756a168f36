package app.links

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * An action on [context] that a screen hands on as a callback; [kind] picks it: 3 opens the given address in the
 * browser (a new task when the context is no activity). The consents screen builds kind 3.
 */
class ContextActions(private val context: Context, private val kind: Int) : (String) -> Unit {
    override fun invoke(url: String) {
        when (kind) {
            3 -> context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            else -> throw IllegalStateException("ContextActions kind $kind is built by no caller")
        }
    }
}
