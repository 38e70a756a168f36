package app.viewmodel4

import app.locale.LocaleListProvider
import app.locale.LocaleStateHandler
import kotlinx.coroutines.CoroutineScope
import locale.Language
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * [FeatureViewModel]'s start: the supported languages (sorted by the provider) and the language in
 * use become the change-language state, with no search text.
 */
class EventData(
    private val listProvider: LocaleListProvider,
    private val stateHandler: LocaleStateHandler,
    private val viewModel: FeatureViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = stateHandler.handle(Unit) as Locale
        @Suppress("UNCHECKED_CAST")
        val languages = (listProvider.invoke() as List<Locale>).map { it.toLanguage() }
        viewModel.setState(FeatureState(languages, languages, "", current.toLanguage().displayLanguage))
    }
}

/** The language of this locale under its own name ("Deutsch", "Čeština"), capitalised. */
fun Locale.toLanguage(): Language =
    Language(this, getDisplayLanguage(this).replaceFirstChar { it.titlecase(this) })
