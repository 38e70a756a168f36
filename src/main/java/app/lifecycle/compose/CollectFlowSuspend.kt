/*
 * Collects the flow, storing every emitted value into the produce-state scope's value.
 */
package app.lifecycle.compose

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

class CollectFlowSuspend(val flow: Flow<Any?>, val scope: ProduceStateScope<Any?>) {
    suspend fun collectFlow() = flow.collect { scope.value = it }
}
