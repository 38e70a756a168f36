/*
 * A module's name; as a data class, it compares by value.
 */
package logging2

data class ModuleName(val value: String)
