package hs

/**
 * What an intent means to the running Vehicle Activation Service component (ActivationIntentHandler):
 * the session finished (successfully or cancelled), the car's QR code is to be scanned, or the intent is
 * none of the session's.
 */
enum class ActivationResult {
    Done,
    Qr,
    Error,
}
