package app.p2c2

import app.vehicle.events.TaskDispatcher
import debug.DebugConnectionConfig
import kotlin.time.Duration

/** Runs [task] on the controller's queue once [delay] has passed. */
internal fun TaskDispatcher.dispatchDelayed(delay: Duration, task: () -> Unit) = runDelayed(delay, task)

/** Runs [task] on the controller's queue after the tasks posted before it. */
internal fun TaskDispatcher.dispatchNow(task: () -> Unit) = post(task)

/** Posts [task] to the controller's queue (the same as [dispatchNow]). */
internal fun TaskDispatcher.dispatch(task: () -> Unit) = post(task)

/**
 * How long the simulated car waits before it answers: the debug settings' custom high-priority
 * interval (null: the default, app.defaults.TimeoutDefaults).
 */
internal val DebugConnectionConfig.maxStay: Duration?
    get() = givGoHighPrioInterval
