/*
 * Keeps an ordered list of values with a cursor and looks values up by type. With firstMatchOnly
 * left null, findFirstOfType first offers the value under the cursor, moving the cursor on when it
 * matches, and otherwise falls back to the first instance anywhere in the list.
 */
package app.params

import kotlin.reflect.KClass

open class ParameterValues(_values: MutableList<Any?> = ArrayList()) {
    var index: Int = 0
    val values: MutableList<Any?> = _values
    val firstMatchOnly: Boolean? = null

    // Returns the value at the current index if it has the given type and then moves on to the next one.
    fun takeNextMatch(clazz: KClass<*>): Any? {
        val value = values[index]
        val result = if (clazz.isInstance(value)) value else null
        if (result != null && index < values.lastIndex) {
            index++
        }
        return result
    }

    open fun findFirstOfType(clazz: KClass<*>): Any? {
        // takeNextMatch indexes values without a bounds check, so an empty list has to return
        // here.
        if (values.isEmpty()) {
            return null
        }
        val firstMatchOnly = this.firstMatchOnly
        return if (firstMatchOnly != null) {
            if (firstMatchOnly == true) {
                takeNextMatch(clazz)
            } else {
                values.firstOrNull { clazz.isInstance(it) }
            }
        } else {
            takeNextMatch(clazz) ?: values.firstOrNull { clazz.isInstance(it) }
        }
    }

    final override fun toString(): String {
        return "DefinitionParameters${values.toList()}"
    }
}
