package audio

/**
 * Records speech and answers what was heard: a SuccessResult with the text, or an ErrorResult.
 */
interface RecordAudioAction {
    suspend fun record(): Any
}
