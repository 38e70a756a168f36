package app.heating

import app.core.observe

class InitialStateCollector(
    private val owner: ClimateViewModel,
) {
    suspend operator fun invoke() {
        // The gate result drives the main spinner, and preferences are observed only when it is
        // true.
        val isFirstError = owner.startupGate.check(Unit)
        owner.setState(owner.currentState.copy(mainSpin = isFirstError))

        if (isFirstError) {
            owner.preferencesStore.observe()
                .collect { preferenceSnapshot ->
                    owner.onPreferences(preferenceSnapshot)
                }
        }
    }
}
