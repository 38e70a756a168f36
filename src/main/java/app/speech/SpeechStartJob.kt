/*
 * Collects the owner's start flow, starting speech recognition on every emitted value.
 */
package app.speech

class SpeechStartJob(
    private val owner: SpeechRecognizer,
) {
    suspend fun run() {
        owner.state.startFlow.flow.collect(
            SpeechRecognitionCollector(owner, 0),
        )
    }
}
