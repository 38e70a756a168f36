package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.loyalty.ui.ConsentState
import app.theme2.LocalDimensions

/** The loyalty consent step's bottom bar: one continue button that runs [onContinue]. */
@Composable
fun ConsentBottomBar(onContinue: () -> Unit) {
    PrimaryButton(
        stringResource(R.string.button_continue),
        onContinue,
        Modifier.fillMaxWidth().padding(LocalDimensions.current.medium)
    )
}

/**
 * The loyalty consent step's body: the consent text, then a checkbox holding [state]'s choice,
 * labelled with the accept text; each change goes to [onConsentChanged].
 */
@Composable
internal fun ConsentStateHolder(
    state: ConsentState,
    onConsentChanged: (Boolean) -> Unit,
    paddingValues: PaddingValues
) {
    Column(
        Modifier.fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = LocalDimensions.current.medium)
    ) {
        Text(state.consentText)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = state.hasConsent, onCheckedChange = onConsentChanged)
            Text(state.acceptText.orEmpty())
        }
    }
}
