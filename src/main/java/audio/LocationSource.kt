package audio

/**
 * What the speech search's microphone button runs when tapped while recording: [ResetAction],
 * which ends the running recording.
 */
typealias LocationSource = ResetAction
