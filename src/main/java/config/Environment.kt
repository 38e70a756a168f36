package config

/**
 * The backend environment, as the configuration resources receive it from the environment provider.
 */
typealias Environment = app.config6.Environment2
