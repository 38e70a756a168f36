/*
 * Collects the owner's stop flow; mode 1 stops speech recognition on every emitted value.
 */
package app.speech

class SpeechStopJob(
    private val owner: SpeechRecognizer,
) {
    suspend fun run() {
        owner.state.stopFlow.flow.collect(
            SpeechRecognitionCollector(owner, 1),
        )
    }
}
