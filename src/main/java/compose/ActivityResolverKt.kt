package compose

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import c.H_2
import u0.G_2
import u0.Q_2
import u0.o_2
import u0.r_2
import app.tree.j

/**
 * Defaults to null, so resolution always falls through to the view and context lookups unless
 * provided.
 */
val LocalActivity = G_2(NullLambda.oneNull, Q_2.i)

fun resolveActivity(composer: o_2): c.G_2? {
    val composerImpl = composer as r_2
    composerImpl.X(-2068013981)
    var activity = composerImpl.l(LocalActivity) as c.G_2?
    composerImpl.X(1680121597)
    // Falls back to the owner found in the view hierarchy
    if (activity == null) {
        val view = composerImpl.l(LocalView) as View
        activity = j.n(j.v(j.q(view, H_2.g), H_2.h)) as c.G_2?
    }
    composerImpl.r(false)
    // Then unwraps the context until an owner is found
    if (activity == null) {
        var context: Context? = composerImpl.l(LocalContext) as Context
        // Walks baseContext links until a c.G_2 is found; a non-wrapper context ends the search
        // with null.
        while (true) {
            if (context is ContextWrapper) {
                if (context !is c.G_2) {
                    context = context.baseContext
                    continue
                }
            } else {
                context = null
            }
            activity = context as c.G_2?
            break
        }
    }
    composerImpl.r(false)
    return activity
}
