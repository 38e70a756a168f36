/*
 * Holds an error's title id and an optional, nullable description id.
 */
package skoda.rpa

data class ErrorText(val titleId: String, val descriptionId: String?)
