/*
 * Finds the ActivityResultRegistryOwner for the current composition. It tries the LocalActivity
 * value first, then the contexts of the view and its ancestors, then the base-context chain behind
 * LocalContext, and returns the first owner found or null.
 */
package compose

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * Its default factory yields null, so when nothing provides this local the lookup moves on to the
 * fallbacks.
 */
val LocalActivity = compositionLocalOf(structuralEqualityPolicy(), NullLambda.oneNull)

@OptIn(InternalComposeApi::class)
fun resolveActivity(composer: Composer): ActivityResultRegistryOwner? {
    val composerImpl = composer
    // Both groups opened here are closed at the end in reverse order, which keeps the composer's
    // group stack balanced.
    composerImpl.startReplaceableGroup(-2068013981)
    var activity = composerImpl.consume(LocalActivity) as ActivityResultRegistryOwner?
    composerImpl.startReplaceableGroup(1680121597)
    // Falls back to the owner found in the view hierarchy
    if (activity == null) {
        val view = composerImpl.consume(LocalView) as View
        // Starts at the view itself, then moves through each parent while it is a View, and stops
        // at the first context that is an owner.
        activity = generateSequence(view) { it.parent as? View }.mapNotNull { it.context as? ActivityResultRegistryOwner }.firstOrNull()
    }
    composerImpl.endReplaceableGroup()
    // Then unwraps the context until an owner is found
    if (activity == null) {
        var context: Context? = composerImpl.consume(LocalContext) as Context
        // Walks baseContext links until an owner is found; a non-wrapper context ends the search
        // with null.
        while (true) {
            if (context is ContextWrapper) {
                if (context !is ActivityResultRegistryOwner) {
                    context = context.baseContext
                    continue
                }
            } else {
                context = null
            }
            activity = context as ActivityResultRegistryOwner?
            break
        }
    }
    composerImpl.endReplaceableGroup()
    return activity
}
