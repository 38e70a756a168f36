/*
 * Declares a closeable type that exposes a numeric reference value.
 */
package technology.veltenor.cat.genx

import java.io.Closeable

internal interface Referencing : Closeable {
    val reference: Long
}
