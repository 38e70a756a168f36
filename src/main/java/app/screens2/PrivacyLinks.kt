package app.screens2

import app.consent2.PrivacyUiState

/** The terms of use link of the privacy reminder, as LegalTextScreens shows it. */
val PrivacyUiState.termsOfUseUrl: String get() = termsAndConditionsUrl

/** The data privacy link of the privacy reminder, as LegalTextScreens shows it. */
val PrivacyUiState.dataPrivacyUrl: String get() = dataPrivacyLink
