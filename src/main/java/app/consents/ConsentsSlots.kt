package app.consents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import country.selection.CountrySelection

// The slots of the consent screens (ConsentsScreen's loading and error content, the country menu's rows).

/** While the consents load: a progress indicator in the middle of the screen. */
@Composable
fun LoadingIllustration() {
    Box(Modifier.fillMaxSize().testTag("consents_loading"), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** Above the load error's text: the app's error animation (raw anim_error_state), played in a loop. */
@Composable
fun ErrorIllustration() {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_error_state))
    Box(Modifier.fillMaxWidth().padding(top = 48.dp), contentAlignment = Alignment.Center) {
        LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever,
            modifier = Modifier.size(160.dp).testTag("consents_error_illustration"),
        )
    }
}

/** The load error: the generic error text, a retry button ([onRetry]) and a contact-support button ([onContactSupport]). */
@Composable
fun ErrorContent(onRetry: () -> Unit, onContactSupport: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp).testTag("consents_error"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.error_generic_title), textAlign = TextAlign.Center)
        Text(text = stringResource(R.string.error_generic_message), textAlign = TextAlign.Center)
        PrimaryButton(
            text = stringResource(R.string.button_retry),
            onClick = onRetry,
            modifier = Modifier.testTag("consents_cta_retry"),
        )
        SecondaryButton(
            text = stringResource(R.string.consents_contact_support),
            onClick = onContactSupport,
            modifier = Modifier.testTag("consents_cta_contact_support"),
        )
    }
}

/** The country menu's rows: one per country of [countrySelection]; a tap reports the country and closes the menu ([expanded]). */
@Composable
fun CountryMenuItems(
    countrySelection: CountrySelection,
    expanded: MutableState<Boolean>,
    event: (ConsentsUiEvent) -> Unit,
) {
    countrySelection.countries.forEach { country ->
        DropdownMenuItem(
            text = { Text(country.localizedName) },
            onClick = {
                event(OnCountryClicked(country))
                expanded.value = false
            },
            modifier = Modifier.testTag("consents_country_item_${country.isoCode}"),
        )
    }
}
