/*
 * Koin qualifier that wraps a plain string and prints as it.
 */
package app.typeinfo

import org.koin.core.qualifier.Qualifier

data class StringValue(override val value: String) : Qualifier {
    override fun toString(): String = value
}
