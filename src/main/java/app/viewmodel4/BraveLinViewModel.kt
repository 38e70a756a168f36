package app.viewmodel4

import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation

/**
 * The language settings' load, as SettingsViewModel (Java) starts it: follows the app's locale
 * (the store's read-only locale that [SettingsViewModel.settingsRepository] gives) and shows each
 * one's language, by name as the change-language list names it, in the settings row.
 */
class BraveLinViewModel(
    private val viewModel: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** As SettingsViewModel builds it: the body, the continuation not yet bound. */
    constructor(
        viewModel: SettingsViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val locale = viewModel.settingsRepository.invoke() as StateFlow<Locale>
        locale.collect { current ->
            viewModel.setState(FormSpec(currentLanguage = current.toLanguage().displayLanguage))
        }
    }
}
