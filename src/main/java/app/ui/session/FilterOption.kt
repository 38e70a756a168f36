/*
 * Value holder whose equality and hash use both title and body, so options with the same text
 * compare equal and work as keys in hash-based collections.
 */
package app.ui.session

class FilterOption(val title: String, val body: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterOption) return false

        if (title != other.title) return false
        if (body != other.body) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String {
        return "TodoItem(title=$title, body=$body)"
    }
}
