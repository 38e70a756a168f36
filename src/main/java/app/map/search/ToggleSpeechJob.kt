/*
 * Toggles speech search on a microphone tap, either draining the location source's flow or running
 * a full recognition and search.
 */
package app.map.search

import app.action3.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation

class ToggleSpeechJob(private val viewModel: SpeechSearchViewModel) : suspend (CoroutineScope) -> Unit {
    /** As a launched block (the search bar's microphone action); [continuation] is the launcher's, unused. */
    constructor(viewModel: SpeechSearchViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    /**
     * The job can serve as a suspend block that takes a scope; the scope itself is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // State is read once, so a change while a branch runs does not switch branches.
        val state = viewModel.getState()

        if (state.isListening) {
            viewModel.mapLocationSource.asFlow().collect()
        } else {
            viewModel.recognizeAndNavigate()
        }
    }
}
