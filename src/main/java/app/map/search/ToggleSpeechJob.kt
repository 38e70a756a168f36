package app.map.search

import app.action3.asFlow

class ToggleSpeechJob(private val viewModel: SpeechSearchViewModel) {
    suspend fun run() {
        val state = viewModel.getState()

        // While listening, a second tap goes to the location source instead of starting another
        // recording.
        if (state.isListening) {
            viewModel.mapLocationSource.asFlow()
        } else {
            viewModel.recognizeAndNavigate()
        }
    }
}
