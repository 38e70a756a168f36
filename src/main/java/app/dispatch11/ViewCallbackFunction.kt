/*
 * Lets a PaymentOptionsState hand out one object as either an accessibility-event forwarder or a
 * read-observation starter, chosen by kind at construction. Either way the owner's view supplies
 * what is needed: its parent for events, its snapshotObserver for scopes.
 */
package app.dispatch11

import android.view.accessibility.AccessibilityEvent

import app.constraint.SwitchLambda

/**
 * Callback of a [PaymentOptionsState]:
 *
 *   0: forwards an accessibility event to the view's parent
 *   else: observes reads for a scope that is still registered
 */
class ViewCallbackFunction(val owner: PaymentOptionsState, val kind: Int) : Function1<Any?, Any?> {

      override operator fun invoke(p0: Any?): Any? {
            when (kind) {
                  0 -> {
                        val accessibilityEvent = p0 as AccessibilityEvent
                        // Kind 0 returns the Boolean from requestSendAccessibilityEvent directly;
                        // only the other branch reaches the Unit return.
                        return owner.view.parent.requestSendAccessibilityEvent(owner.view, accessibilityEvent)
                  }
                  else -> {
                        val scope = p0 as ObservedScope
                        // observeReads gets the scope as key, owner.onScopeChanged as the change
                        // callback and SwitchLambda(15, scope, owner) as the block; a scope absent
                        // from allScopes gets no call.
                        if (scope.allScopes.contains(scope)) {
                              val snapshotObserver = owner.view.snapshotObserver
                              val readBlock = SwitchLambda(15, scope, owner)
                              val onChanged = owner.onScopeChanged
                              snapshotObserver.observeReads(scope, onChanged, readBlock)
                        }
                  }
            }
            return Unit
      }
}
