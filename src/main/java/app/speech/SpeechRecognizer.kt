package app.speech

import android.os.Bundle
import android.speech.RecognitionListener
import app.locale.LocaleStateHandler
import app.pipeline.AudioRecorder
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Voice input through the activity's platform speech recognizer: the recorder's start and stop
 * requests start and stop listening in the current locale, and the recognized texts and errors
 * come out on [results] and [errors].
 */
class SpeechRecognizer(recorder: AudioRecorder, handler: LocaleStateHandler) : RecognitionListener {
    val state = recorder
    val localeStateHandler = handler
    var recognizer: android.speech.SpeechRecognizer? = null

    val results = MutableSharedFlow<List<String>>(extraBufferCapacity = 1)
    val errors = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    suspend fun observeStartRequests() = SpeechStartJob(this).run()

    suspend fun observeStopRequests() = SpeechStopJob(this).run()

    override fun onResults(bundle: Bundle?) {
        results.tryEmit(bundle?.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION).orEmpty())
    }

    override fun onError(error: Int) {
        errors.tryEmit(error)
    }

    override fun onReadyForSpeech(params: Bundle?) = Unit

    override fun onBeginningOfSpeech() = Unit

    override fun onRmsChanged(rmsdB: Float) = Unit

    override fun onBufferReceived(buffer: ByteArray?) = Unit

    override fun onEndOfSpeech() = Unit

    override fun onPartialResults(partialResults: Bundle?) = Unit

    override fun onEvent(eventType: Int, params: Bundle?) = Unit
}
