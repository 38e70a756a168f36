/*
 * Holds a Locale together with a display name string for it.
 */
package locale

import java.util.Locale

data class Language(
    val locale: Locale,
    val displayLanguage: String
)
