package app.location.model

/**
 * A change the user makes on the charging location form.
 */
sealed interface LocationEvent
