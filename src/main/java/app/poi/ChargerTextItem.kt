/*
 * A text with an optional description, compared by value through hand-written equals, hashCode and
 * toString.
 */
package app.poi

class ChargerTextItem(
	val text: String,
	val description: String?,
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is ChargerTextItem) return false

		if (text != other.text) return false
		if (description != other.description) return false

		return true
	}

	override fun hashCode(): Int {
		var result: Int = text.hashCode()
		// A null description hashes to 0 through Kotlin's nullable hashCode.
		result = 31 * result + description.hashCode()
		return result
	}

	override fun toString(): String = "ChargerTextItem(text=$text, description=$description)"
}
