package language

/**
 * A language the user can pick, listed by the name it has in the display locale
 * (app.background.ComparatorByKind kind 14 sorts them by it).
 */
interface LanguageOption {
    val displayLanguage: String
}
