package app.viewmodel4

import app.state5.Listener
import locale.Language

/**
 * The change-language screen's state: the languages shown (all of them, or those matching the
 * search [query]), every supported language, and [title], the name of the language in use.
 */
data class FeatureState(
    val languages: List<Language>,
    val allLanguages: List<Language>,
    val query: String,
    val title: String,
) : Listener {
    /** The state for the search text [query]: the languages whose name contains it (any case). */
    fun withQuery(query: String): FeatureState = copy(
        query = query,
        languages = if (query.isBlank()) allLanguages
        else allLanguages.filter { it.displayLanguage.contains(query.trim(), ignoreCase = true) }
    )

    /** The state once [language] is the language in use. */
    fun withSelected(language: Language): FeatureState = copy(title = language.displayLanguage)
}

/** The name the change-language screen gives its state. */
typealias ChangeLanguageState = FeatureState
