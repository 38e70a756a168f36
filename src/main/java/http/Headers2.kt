package http

import lines.LineItem
import media.ParkingScenario
import util.appendNameAndValue
import util.checkName
import util.checkValue

class Headers2(
    initialCapacity: Int = 20,
) {
    /**
     * Names and values alternate in one flat list: name at even index, its value right after.
     */
    internal val namesAndValues = ArrayList<String>(initialCapacity)

    operator fun set(
        name: String,
        value: String,
    ) {
        name.checkName()
        value.checkValue(name)
        addUnchecked(name, value)
    }

    /**
     * Splits at the first ':' after index 0, so "a:b:c" gives name "a" and value "b:c"; a line
     * with no usable colon gets an empty name.
     */
    internal fun addLine(line: String) {
        // a leading ':' is not taken as the separator
        val index = line.indexOf(':', 1)
        if (index != -1) {
            addUnchecked(line.substring(0, index), line.substring(index + 1))
        } else if (line[0] == ':') {
            addUnchecked("", line.substring(1))
        } else {
            addUnchecked("", line)
        }
    }

    internal fun addUnchecked(
        name: String,
        value: String,
    ) {
        appendNameAndValue(name, value)
    }

    fun add(
        name: String,
        value: String,
    ) {
        name.checkName()
        value.checkValue(name)
        addUnchecked(name, value)
    }

    fun build(): ParkingScenario = ParkingScenario(namesAndValues.toTypedArray<String>())

    operator fun get(name: String): String? {
        // Walks from the end so the last value added under a name wins; names match ignoring case.
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                return namesAndValues[i + 1]
            }
        }
        return null
    }

    /**
     * Assumes every list element is a HeaderLine; a plain String element makes the cast throw.
     */
    internal fun toMultilineString(): String =
        buildString {
            // the list may hold HeaderLine entries, so read it without a String cast
            val lines: List<Any> = namesAndValues
            for (i in lines.indices) {
                if (i != 0) append('\n')
                append((lines[i] as HeaderLine).text)
            }
        }

    internal fun getNonNullValues(): ArrayList<LineItem> {
        val result = ArrayList<LineItem>()
        // the list may hold HeaderLine entries, so read it without a String cast
        val lines: List<Any> = namesAndValues
        for (element in lines) {
            val item = (element as HeaderLine).item
            if (item != null) {
                result += item
            }
        }
        return result
    }

    /**
     * Removes every pair whose name matches ignoring case, keeping the name/value pairing intact.
     */
    fun removeAll(name: String) {
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                namesAndValues.removeAt(i) // remove name and value
                namesAndValues.removeAt(i)

                // the following elements moved two places to the front, so step back by 2
                i -= 2
            }

            i += 2
        }
    }
}
