package app.location.model

/**
 * The save button on the charging location form was tapped.
 */
data object OnSave : LocationEvent
