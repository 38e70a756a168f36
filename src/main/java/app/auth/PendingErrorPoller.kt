/*
 * Hands out the pending sign-out errors one at a time in list order, removing each one as it is
 * returned and giving null once the list is empty.
 */
package app.auth

import app.action3.Producer
import app.auth.token.PendingEntries
import app.flow3.ErrorResult

class PendingErrorPoller(private val errorHolder: AuthRequestSource) :
    Producer<ErrorResult?> {
    override fun invoke(): ErrorResult? {
        val holder = errorHolder as PendingEntries
        return if (holder.items.isEmpty()) null
        else holder.items.removeAt(0) as ErrorResult?
    }
}
