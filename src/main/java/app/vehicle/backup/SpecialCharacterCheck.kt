package app.vehicle.backup

import app.action3.Producer

// True when the input has none of the listed characters, no combining marks, surrogates or other symbols
class SpecialCharacterCheck : (String) -> Boolean {
	/**
	 * An empty input passes, because all() is true when there are no characters.
	 */
	override operator fun invoke(input: String): Boolean = input.all {
		val category = Character.getType(it).toByte()
		it !in SPECIAL_CHARACTERS &&
			category != Character.NON_SPACING_MARK &&
			category != Character.SURROGATE &&
			category != Character.OTHER_SYMBOL
	}

	private companion object {
		/**
		 * The backslash and dollar are escaped; the trailing hyphen is a literal character.
		 */
		private const val SPECIAL_CHARACTERS = "¶¢≠¿~!#\$%^¡+≤=?;:,{}[]<>/|\\-"
	}
}
