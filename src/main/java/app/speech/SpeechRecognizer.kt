package app.speech

import android.os.Bundle
import android.speech.RecognitionListener
import app.locale.LocaleStateHandler
import app.pipeline.AudioRecorder
import app.flow3.ErrorResult
import app.flow3.SuccessResult

/**
 * Voice input through the activity's platform speech recognizer: the recorder's start and stop
 * requests start and stop listening in the current locale, and the recognized text (the best match)
 * or the error answers the recorder's recording on its results.
 */
class SpeechRecognizer(recorder: AudioRecorder, handler: LocaleStateHandler) : RecognitionListener {
    val state = recorder
    val localeStateHandler = handler
    var recognizer: android.speech.SpeechRecognizer? = null

    suspend fun observeStartRequests() = SpeechStartJob(this).run()

    suspend fun observeStopRequests() = SpeechStopJob(this).run()

    override fun onResults(bundle: Bundle?) {
        val text = bundle?.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
        state.results.tryEmit(if (text != null) SuccessResult(text) else ErrorResult(IllegalStateException("No speech recognized")))
    }

    override fun onError(error: Int) {
        state.results.tryEmit(ErrorResult(IllegalStateException("Speech recognition error $error")))
    }

    override fun onReadyForSpeech(params: Bundle?) = Unit

    override fun onBeginningOfSpeech() = Unit

    override fun onRmsChanged(rmsdB: Float) = Unit

    override fun onBufferReceived(buffer: ByteArray?) = Unit

    override fun onEndOfSpeech() = Unit

    override fun onPartialResults(partialResults: Bundle?) = Unit

    override fun onEvent(eventType: Int, params: Bundle?) = Unit
}
