/*
 * Maps an integer kind to one of four qualified executors held in a Registry and wraps the
 * executor in a CoroutineLauncher. create looks the Executor up by a Qualified key that pairs a
 * qualifier class with the Executor type, so the registry must already hold a binding for that
 * pair. The companion publishes one ready instance per kind.
 */
package app.charging.ui

import app.coroutines.CoroutineLauncher
import app.qualifier.BackgroundExecutorQualifier
import app.qualifier.BlockingExecutorQualifier
import app.qualifier.LightweightExecutorQualifier
import app.qualifier.SequentialExecutorQualifier
import app.sink.BitmapSink
import app.sink.Qualified
import app.sink.Registry
import java.util.concurrent.Executor

/**
 * Wraps the executor registered under the qualifier selected by [kind].
 */
class ExecutorComponent(val kind: Int) : BitmapSink {
    override fun create(registry: Registry): Any {
        // Kinds 0, 1 and 2 select blocking, sequential and background; every other value,
        // including 3 and negatives, falls through to lightweight.
        return when (kind) {
            0 -> CoroutineLauncher.fromExecutor(registry.get(Qualified(BlockingExecutorQualifier::class.java, Executor::class.java)))
            1 -> CoroutineLauncher.fromExecutor(registry.get(Qualified(SequentialExecutorQualifier::class.java, Executor::class.java)))
            2 -> CoroutineLauncher.fromExecutor(registry.get(Qualified(BackgroundExecutorQualifier::class.java, Executor::class.java)))
            else -> CoroutineLauncher.fromExecutor(registry.get(Qualified(LightweightExecutorQualifier::class.java, Executor::class.java)))
        }
    }

    companion object {
        @JvmField
        val blockingExecutorProvider = ExecutorComponent(0)
        @JvmField
        val sequentialExecutorProvider = ExecutorComponent(1)
        @JvmField
        val backgroundExecutorProvider = ExecutorComponent(2)
        @JvmField
        val lightweightExecutorProvider = ExecutorComponent(3)
    }
}
