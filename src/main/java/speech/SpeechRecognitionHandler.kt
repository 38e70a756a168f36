package speech

import android.speech.SpeechRecognizer

/**
 * The activity's speech recognition handler is the app's speech recognizer: it listens to the
 * activity's platform recognizer, which the activity creates and destroys.
 */
typealias SpeechRecognitionHandler = app.speech.SpeechRecognizer

var SpeechRecognitionHandler.speechRecognizer: SpeechRecognizer?
    get() = recognizer
    set(value) {
        recognizer = value
    }
