/*
 * Runs G_2 for the repository through Bu.G_2.O and acts on what comes back. A d_2 has its b
 * emitted first, a d0_2 has its b rethrown, a p0_2 raises IllegalStateException, and a b0_2 ends
 * the call without collecting.
 */
package app.flow11

import Eu.S0_2
import app.climate4.a1_2
import app.flow11.G_2
import app.flow11.P_2
import app.flow11.b0_2
import app.flow11.d0_2
import app.flow11.d_2
import app.flow11.p0_2
import app.flow11.v_2
import app.flow11.w_2

class StoreUpdateCollector(private val repository: P_2) {

    suspend fun invoke(collector: Eu.j) {
        val throwable = Bu.G_2.O(repository.c.coroutineContext, G_2(repository, null))

        when (throwable) {
            is d_2 -> {
                collector.emit(throwable.b)
            }

            is p0_2 -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            is d0_2 -> throw throwable.b
            is b0_2 -> return
            else -> Unit
        }
        // Forward the later states of the store to the collector.
        val updates = Eu.K_2(repository.g.d as S0_2, v_2(2, null), 2)
        // The first result is handed to w_2 before the later updates are collected into the
        // collector.
        val action = w_2(throwable, null)
        Eu.F_2.r(collector)
        updates.collect(Eu.f_2(kotlin.jvm.internal.A_2(), a1_2(collector, 17), action))
    }
}
