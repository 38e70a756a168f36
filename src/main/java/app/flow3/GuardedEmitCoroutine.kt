/*
 * Runs one load at a time behind a mutex, emitting Loading to callers who find the lock held while
 * data is stale.
 */
package app.flow3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.collect.FlowUtils
import kotlinx.coroutines.sync.Mutex

private suspend fun guardedEmit(collector: FlowCollector<Any?>, mutex: Mutex, isUpToDate: () -> Boolean, loadFlow: suspend () -> Flow<Any?>) {
  // While another caller holds the lock, report the default state first
  if (mutex.isLocked) {
    if (!isUpToDate.invoke()) {
      collector.emit(Loading)
    }
  }

  mutex.lock(null)
  try {
    // Rechecked after waiting, so a load just finished by another caller is not repeated.
    if (isUpToDate.invoke()) return
    val source: Flow<Any?> = loadFlow.invoke()
    FlowUtils.emitAll(source, collector)
  } finally {
    mutex.unlock(null)
  }

}
