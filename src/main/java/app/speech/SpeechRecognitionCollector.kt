/*
 * Builds a free-form speech recognition intent whose language is the language code of the Locale
 * from the owner's locale handler, and passes it to the owner's recognizer. One class serves both
 * the start and stop flows, with the constructor mode picking the branch. A null recognizer turns
 * either action into a no-op.
 */
package app.speech

import android.content.Intent
import android.speech.RecognizerIntent
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

/**
 * Starts speech recognition for each collected value in mode 0 and stops it in any other mode.
 */
class SpeechRecognitionCollector(
    private val owner: SpeechRecognizer,
    private val mode: Int,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        when (mode) {
            0 -> {
                startListening()
            }
            else -> {
                owner.recognizer?.stopListening()
            }
        }
    }

    private suspend fun startListening() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                (owner.localeStateHandler.handle(Unit) as Locale).language,
            )
        }
        owner.recognizer?.startListening(intent)
    }
}
