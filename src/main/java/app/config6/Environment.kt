package app.config6

/**
 * The backend environment under the name that the environment provider and its callers use.
 */
typealias Environment = Environment2
