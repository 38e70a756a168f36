package app.privorio.overview

import androidx.lifecycle.ViewModel
import app.compose.util.ComposeUtils
import app.privorio.data.WallboxesResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import util.TaskManager
import util.lazyTaskManager

/*
 * The names the wallboxes overview (WallboxesOverviewViewModel and its polling steps) uses for its tagged tasks and
 * its list response.
 */

/** The view model's tagged-task runner ([TaskManager] over its scope), made on first use. */
fun ComposeUtils.asFlow(viewModel: ViewModel): Lazy<TaskManager> = lazyTaskManager(viewModel)

/** Runs [block] under [tag], cancelling the task that ran under it before (the polling restarts). */
fun TaskManager.start(tag: String, block: suspend CoroutineScope.() -> Unit): Job = launchTask(tag, block)

/** Stops the task under [tag] (the polling pauses while no screen shows the overview). */
fun TaskManager.enqueue(tag: String) = cancelTask(tag)

/** The wallboxes of the list response. */
val WallboxesResponse.wallboxes get() = items
