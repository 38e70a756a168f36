package app.config

/**
 * The backend environment, as the host providers and the mock interceptor receive it.
 */
typealias Environment = app.config6.Environment2
