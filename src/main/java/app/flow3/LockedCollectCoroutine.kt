package app.flow3

import app.collect.ChainedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformWhile
import app.collect.FlowUtils
import kotlinx.coroutines.sync.Mutex

/**
 * Callers that find the lock held and no data available get DEFAULT at once instead of waiting
 * silently for the lock.
 */
internal suspend fun FlowCollector<Any?>.lockedCollect(mutex: Mutex, isAvailable: suspend () -> Boolean, isUpToDate: () -> Boolean, loadFlow: suspend () -> Flow<Any?>) {
  // While another caller holds the lock, report the default state first
  if (mutex.isLocked) {
    if (!isAvailable.invoke()) {
      emit(Loading)
    }
  }

  mutex.lock(null)
  try {
    // Checked again under the lock, since the previous holder may have just loaded fresh data.
    if (isAvailable.invoke() && isUpToDate.invoke()) return
    val source: Flow<Any?> = ChainedFlow(loadFlow.invoke(), LoadingEmitter()::invoke)
    FlowUtils.ensureActive(this)
    // The load ends with its first settled result (the status loaded and stored), so the lock is released
    @Suppress("UNCHECKED_CAST")
    source.transformWhile { emit(it); it is Loading }.collect(TransformingFlow(this, isAvailable as (Any?) -> Any?, 3))
  } finally {
    // Released in finally so an early return or a thrown error never leaves later callers blocked.
    mutex.unlock(null)
  }

}
