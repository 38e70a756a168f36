package onboarding

import ui.loadingcontent.ErrorUiState

/** The onboarding list screen: loading, failed with [error], or showing its [items]. */
data class OnboardingUiState(
    val isLoading: Boolean = true,
    val error: ErrorUiState? = null,
    val items: List<OnboardingItem> = emptyList(),
)
