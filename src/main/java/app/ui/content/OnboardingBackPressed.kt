package app.ui.content

import app.events2.UiEvent

/** The onboarding content's back button was pressed. */
data object OnboardingBackPressed : UiEvent()
