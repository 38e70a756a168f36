package language

/**
 * A language the user can pick, listed by the name it has in the display locale (the language
 * list is sorted by it).
 */
interface LanguageOption {
    val displayLanguage: String
}
