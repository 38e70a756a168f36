package cz.beldavik.prinenix.library.serialization.infrastructure

import com.squareup.moshi.JsonQualifier

/**
 * Annotation to mark a field as a "data string".
 * A data string is a JSON value that is kept as its JSON text in a [String].
 * This qualifier is used to convert such JSON values into their string representation, allowing
 * for further deserialization of the inner JSON.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class DataString
