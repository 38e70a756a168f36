/*
 * A drawer row's text and optional description, compared by value; the hash also mixes in a fixed
 * constant that toString prints as icon.
 */
package app.poi

public class DrawerListItemState(
	public open val text: String,
	public open val description: String?,
) {

	/**
	 * Text-only rows get a null description.
	 */
	public constructor(text: String) : this(text, null)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is DrawerListItemState) return false

		if (text != other.text) return false
		if (description != other.description) return false

		return true
	}

	override fun hashCode(): Int {
		// The constant is the same for every instance, so it changes hash values but never
		// equality.
		var result: Int = 2131231438
		result = 31 * result + text.hashCode()
		result = 31 * result + description.hashCode()
		return result
	}

	override fun toString(): String =
		"DrawerListItemState(icon=2131231438, text=$text, description=$description)"
}
