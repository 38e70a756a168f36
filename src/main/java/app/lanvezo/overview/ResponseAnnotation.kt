package app.lanvezo.overview

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialInfo

/**
 * Marks the offline overview response's base class; its serializer carries it as the class
 * annotation (ValueSupplier 1).
 */
@OptIn(ExperimentalSerializationApi::class)
@SerialInfo
@Target(AnnotationTarget.CLASS)
annotation class ResponseAnnotation
