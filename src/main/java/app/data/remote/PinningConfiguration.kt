package app.data.remote

/** The pinning configuration the certificate update reads its mode from: the retry counter. */
typealias PinningConfiguration = RetryCounter
