/*
 * Acts as a callback tied to a NavigatorViewModel, with kind choosing the action. Kinds 0 and 1
 * take a URL string, wrap it in a ViewModelInitializer and pass it to runWithBinding, so nothing
 * runs while the owner has no binding. Any other kind is a DisposableEffect body that returns a
 * DisposeCallback for the owner.
 */
package app.compose3

import app.certstore.lambda.DisposeCallback
import app.vehicle.viewmodel.ViewModelInitializer
import androidx.compose.runtime.DisposableEffectScope

class UrlCallbackHandler : Function1<Any?, Any?>, UrlLauncherLambda, app.functions.Callback1 {
    private val kind: Int
    private val owner: NavigatorViewModel

    constructor(owner: NavigatorViewModel, kind: Int) {
        this.kind = kind
        this.owner = owner
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val url = p1 as String
                val retryAction = ViewModelInitializer(url, 11)
                owner.runWithBinding(retryAction)
                return Unit
            }
            1 -> {
                val url = p1 as String
                val retryAction = ViewModelInitializer(url, 10)
                owner.runWithBinding(retryAction)
                return Unit
            }
            else -> {
                p1 as DisposableEffectScope
                return DisposeCallback(owner, 5)
            }
        }
    }
}
