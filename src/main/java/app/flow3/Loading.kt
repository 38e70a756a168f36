package app.flow3

/**
 * The load is still running; it carries no value.
 */
data object Loading : Result<Nothing>
