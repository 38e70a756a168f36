package util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs coroutines under tags in one scope: launching a task under a tag cancels the task that ran
 * under it before, so at most one task runs per tag.
 */
class TaskManager(private val scope: CoroutineScope) {
    private val tasks = mutableMapOf<String, Job>()

    fun launchTask(tag: String, block: suspend CoroutineScope.() -> Unit): Job {
        tasks.remove(tag)?.cancel()
        val job = scope.launch(block = block)
        tasks[tag] = job
        return job
    }

    fun cancelTask(tag: String) {
        tasks.remove(tag)?.cancel()
    }
}

/** The view model's task manager, made on first use; its tasks run in the view model's scope. */
fun lazyTaskManager(viewModel: ViewModel): Lazy<TaskManager> = lazy { TaskManager(viewModel.viewModelScope) }
