/*
 * Drives RecordAudioUseCase and SpeechRecognizer together over a Robolectric-shadowed platform
 * recognizer. Both share one AudioRecorder: the use case checks the permission and then sends its
 * request through the recorder. The recognizer's observers turn that request into an intent on the
 * platform recognizer. Results or errors triggered through the shadow travel back through the
 * recorder to the awaiting recordAudio call. Each test launches the observers in its own scope and
 * cancels it at the end. Before emitting into a recorder flow, a test waits until something
 * collects it, or the emission would reach no one.
 */
package audio

import android.os.Bundle
import android.speech.RecognizerIntent
import androidx.test.core.app.ApplicationProvider
import app.client.Processor
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.locale.LocaleStateHandler
import app.localization.LocaleStore
import app.permission.PermissionChecker2
import app.pipeline.AudioRecorder
import app.speech.SpeechRecognizer
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.speech.SpeechRecognizer as PlatformRecognizer

/**
 * The voice search job: the map search listens to the user through the platform's speech recognizer, in the app's
 * language, only with the microphone permission, and searches what it heard best; a reset ends the recording without
 * an answer.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceSearchJobTest {

    /**
     * The recognizer reads the language from here, so updating it changes only the intents built
     * afterwards.
     */
    private val locale = LocaleStore(Locale("cs", "CZ"))
    /**
     * The one channel between use case and recognizer, so both must hold this same instance.
     */
    private val recorder = AudioRecorder()
    /**
     * Built on the Robolectric application; its shadow records the last intent and can trigger
     * results and errors.
     */
    private val platform = PlatformRecognizer.createSpeechRecognizer(ApplicationProvider.getApplicationContext())

    /**
     * Each test instance creates its own platform recognizer, so each one is destroyed after its
     * test.
     */
    @After
    fun destroy() = platform.destroy()

    /** The user's answer to the microphone permission. */
    private fun useCase(granted: Boolean) = RecordAudioUseCase(PermissionChecker2(object : Processor {
        // Requesting just returns the check, so the granted flag alone decides the outcome.
        override suspend fun requestPermission(permission: AudioPermission) = checkPermission(permission)
        override suspend fun checkPermission(permission: AudioPermission) = PermissionResult(permission, granted)
    }), recorder)

    /** The activity's part: the recognizer listens for the recorder's start and stop requests. */
    private fun CoroutineScope.listen() {
        // The platform recognizer and listener are wired in before the observers start, so results
        // triggered through the shadow reach this SpeechRecognizer.
        val speech = SpeechRecognizer(recorder, LocaleStateHandler(locale))
        speech.recognizer = platform
        platform.setRecognitionListener(speech)
        launch { speech.observeStartRequests() }
        launch { speech.observeStopRequests() }
    }

    @Test
    fun `without the microphone permission nothing is recorded`() = runBlocking {
        // A fresh Job with no parent keeps runBlocking from waiting on the never-ending observers;
        // scope.cancel() ends them.
        val scope = CoroutineScope(coroutineContext + Job())
        scope.listen()
        val refused = useCase(granted = false).recordAudio() as ErrorResult
        assertEquals("Missing RecordAudio permissions", refused.cause.message)
        // Gives the observers a turn: had a start request been sent, an intent would be recorded
        // by now.
        yield()
        assertNull(shadowOf(platform).lastRecognizerIntent)
        scope.cancel()
    }

    @Test
    fun `a recording listens in the app's language, a reset ends it and the next one takes the new language`() = runBlocking {
        val scope = CoroutineScope(coroutineContext + Job())
        scope.listen()
        val first = async { useCase(granted = true).recordAudio() }
        // Everything runs on runBlocking's single thread, so the loop yields until the start
        // request has been turned into an intent.
        while (shadowOf(platform).lastRecognizerIntent == null) yield()
        val intent = shadowOf(platform).lastRecognizerIntent
        // The store holds cs-CZ, but only the language part "cs" goes into the intent.
        assertEquals("cs", intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL))

        // Waits for a collector of the reset events first; otherwise the emitted reset would be
        // lost.
        recorder.events.subscriptionCount.first { it > 0 }
        recorder.events.tryEmit(Unit)
        assertEquals("Recording was reset", (withTimeout(5_000) { first.await() } as ErrorResult).cause.message)

        locale.updateLocale(Locale.GERMANY)
        val second = async { useCase(granted = true).recordAudio() }
        // Compares by identity, waiting for a new intent object rather than one that merely looks
        // different.
        while (shadowOf(platform).lastRecognizerIntent === intent) yield()
        assertEquals("de", shadowOf(platform).lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // Nothing answers the second recording, so it is cancelled rather than awaited.
        second.cancel()
        scope.cancel()
    }

    @Test
    fun `a recording answers with what the recognizer heard best, or with its error`() = runBlocking {
        val scope = CoroutineScope(coroutineContext + Job())
        scope.listen()
        val heard = async { useCase(granted = true).recordAudio() }
        while (shadowOf(platform).lastRecognizerIntent == null) yield()
        recorder.results.subscriptionCount.first { it > 0 }
        // Two candidates are given, and the answer is the first, "Brno".
        shadowOf(platform).triggerOnResults(Bundle().apply {
            putStringArrayList(PlatformRecognizer.RESULTS_RECOGNITION, arrayListOf("Brno", "Brod"))
        })
        assertEquals(SuccessResult("Brno"), withTimeout(5_000) { heard.await() })

        // An intent already exists from the first recording, so this recording waits only for a
        // results collector.
        val failed = async { useCase(granted = true).recordAudio() }
        recorder.results.subscriptionCount.first { it > 0 }
        // A platform error code with no match comes back as an ErrorResult, not as an empty
        // success.
        shadowOf(platform).triggerOnError(PlatformRecognizer.ERROR_NO_MATCH)
        assertTrue(withTimeout(5_000) { failed.await() } is ErrorResult)
        scope.cancel()
    }
}
