package app.ui.error

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.loadingcontent.ErrorUiState
import ui.loadingcontent.ErrorUiStateCustom

/** The side padding of every error item, 24 dp as on the error screens. */
val errorItemModifier: Modifier = Modifier.padding(horizontal = 24.dp)

/** A custom error's body text. */
val ErrorUiStateCustom.text: String get() = message

/** The error code that support asks for. */
val ErrorUiState.traceId: String get() = errorCode

val ErrorUiState.phone: String get() = phoneNumber

val ErrorUiState.email: String get() = emailAddress
