package app.heating

import app.core.observe
import kotlinx.coroutines.CoroutineScope

class InitialStateCollector(
    private val owner: ClimateViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The gate result drives the main spinner, and preferences are observed only when it is
        // true.
        val isFirstError = owner.silentLoadingNotifier.handle(Unit) as Boolean
        owner.setState(owner.currentState.copy(isNotifySilentLoading = isFirstError))

        if (isFirstError) {
            owner.preferencesStore.observe()
                .collect { preferenceSnapshot ->
                    owner.onPreferences(preferenceSnapshot)
                }
        }
    }
}
