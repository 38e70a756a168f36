package app.pipeline

import app.flow3.ErrorResult
import app.flow3.UiEvent
import audio.RecordAudioAction
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Voice recording through the speech recognizer: [record] asks it to start listening
 * ([startFlow]) and answers with what it heard, as the recognizer reports it on [results]; a reset
 * on [events] ends the recording without an answer. One recording runs at a time.
 */
class AudioRecorder : RecordAudioAction {
    val startFlow = RecordingRequests()
    val stopFlow = RecordingRequests()

    @JvmField
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The text that the speech recognizer heard, or the error it gave. */
    val results = MutableSharedFlow<UiEvent<String>>(extraBufferCapacity = 1)

    private val cursor = Semaphore(1)

    override suspend fun record(): Any = process()

    suspend fun process(): Any = cursor.withPermit {
        startFlow.send()
        try {
            merge(results, events.map { ErrorResult(CancellationException("Recording was reset")) }).first()
        } finally {
            // The recognizer stops listening however the recording ended.
            stopFlow.send()
        }
    }

    /** Requests to the speech recognizer, read from [flow]. */
    class RecordingRequests {
        private val requests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        val flow: SharedFlow<Unit> = requests.asSharedFlow()

        fun send() {
            requests.tryEmit(Unit)
        }
    }
}
