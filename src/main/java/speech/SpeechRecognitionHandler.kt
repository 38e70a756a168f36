package speech

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Voice input for the app through the activity's speech recognizer: emitting to [startRequests]
 * starts listening, to [stopRequests] stops it, and the recognized texts come out on [results].
 */
class SpeechRecognitionHandler : RecognitionListener {
    var speechRecognizer: SpeechRecognizer? = null

    val startRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val stopRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val results = MutableSharedFlow<List<String>>(extraBufferCapacity = 1)
    val errors = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    suspend fun observeStartRequests() {
        startRequests.collect {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            speechRecognizer?.startListening(intent)
        }
    }

    suspend fun observeStopRequests() {
        stopRequests.collect { speechRecognizer?.stopListening() }
    }

    override fun onResults(bundle: Bundle?) {
        results.tryEmit(bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).orEmpty())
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
