package executor

import logging2.Logger2
import modules.LogModules.scheduler as LogTag
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

class LoggingThreadPoolExecutor(corePoolSize: Int, threadFactory: ThreadFactory) :
    ScheduledThreadPoolExecutor(corePoolSize, threadFactory) {
    override fun afterExecute(runnable: Runnable, ex: Throwable?) {
        super.afterExecute(runnable, ex)
        // A non-null ex means the task threw directly. Submitted or scheduled tasks arrive wrapped
        // in a FutureTask with ex null.
        if (ex != null) {
            Logger2.logWarning(LogTag, ex) { "Task $runnable threw an exception" }
        } else {
            val task = runnable as? FutureTask<*>
            // A periodic task is not done after a normal run; there is nothing to read until it ends
            if (task?.isDone == false) return
            if (task != null) {
                try {
                    // A FutureTask keeps its failure instead of throwing it; read it back to log it
                    task.get(1, TimeUnit.NANOSECONDS)
                } catch (failure: Exception) {
                    // ExecutionException carries the task's own failure; any other exception means
                    // the result could not be read.
                    if (failure is ExecutionException) {
                        Logger2.logWarning(LogTag, failure) { "Task $runnable failed" }
                    } else {
                        Logger2.logWarning(LogTag, failure) { "Could not read result of task $runnable" }
                    }
                }
            }
        }
    }
}
