package app.languages

/**
 * The languages the app can be switched to (ISO 639-1 codes): the language list offers each of
 * them, and a language outside [languages] is never applied.
 */
object SupportedLanguages {
    @JvmField
    val codes: Array<String> = arrayOf(
        "bg", "bs", "cs", "da", "de", "el", "en", "es", "et", "fi",
        "fr", "hr", "hu", "is", "it", "lt", "lv", "mk", "nl", "no",
        "pl", "pt", "ro", "ru", "sk", "sl", "sr", "sv", "tr", "uk",
    )

    @JvmField
    val languages: Set<String> = codes.toSet()
}
