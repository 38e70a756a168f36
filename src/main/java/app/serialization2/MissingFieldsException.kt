/*
 * A SerializationException that also exposes the given string list as a read-only list.
 */
package app.serialization2

import kotlinx.serialization.SerializationException

class MissingFieldsException(missingFields: ArrayList<String>, message: String?, cause: MissingFieldsException?) : SerializationException(message, cause) {
    val missingFields: List<String> = missingFields
}
