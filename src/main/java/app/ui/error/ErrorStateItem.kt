/*
 * Adds five lazy-list items for an error state, in this order: headline, body text, trace ID,
 * phone contact and email contact. The headline and text come from the state's content, either its
 * own custom strings or fixed string resources for the generic and unknown cases. The other three
 * items pass the state's trace ID, phone and email to support components and show each value as
 * that component's inner text. Each item's test tag is the caller's prefix plus a fixed suffix, so
 * one screen can hold several error blocks with distinct tags.
 */
package app.ui.error

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.R
import app.screens2.StyledText
import app.theme2.LocalTypography
import app.ui.support.ErrorEmailCall
import app.ui.support.ErrorPhoneCall
import app.ui.support.ErrorTrace
import ui.loadingcontent.ErrorState
import ui.loadingcontent.ErrorUiStateCustom
import ui.loadingcontent.ErrorUiStateGeneric
import ui.loadingcontent.ErrorUiStateUnknown

/**
 * A reusable set of lazy list items for error states.
 *
 * Provides:
 * 1. Error headline and text, taken from custom content or from resources
 * 2. Trace ID display for debugging and support
 * 3. Phone/email contact information for user support channels
 *
 * @param state Error state containing content, trace ID and contact info
 * @param testTagPrefix Prefix for test tags
 */
fun LazyListScope.ErrorStateItems(
    state: ErrorState,
    testTagPrefix: String,
) {
    item {
        // Custom content supplies its own headline; generic and unknown content map to fixed
        // resources. The when is used as a value with no else, so any new content case needs a
        // branch here.
        val headline =
            when (state.content) {
                is ErrorUiStateCustom -> (state.content as ErrorUiStateCustom).headline
                ErrorUiStateGeneric -> stringResource(R.string.error_generic_headline)
                ErrorUiStateUnknown -> stringResource(R.string.error_unknown_headline)
            }
        StyledText(
            text = AnnotatedString(headline),
            modifier = errorItemModifier.testTag(testTagPrefix + "_error_headline"),
            style = LocalTypography.current.headlineSmall,
        )
    }

    item {
        // Uses the same three-way choice as the headline, but reads the text field and the text
        // resources.
        val text =
            when (state.content) {
                is ErrorUiStateCustom -> (state.content as ErrorUiStateCustom).text
                ErrorUiStateGeneric -> stringResource(R.string.error_generic_text)
                ErrorUiStateUnknown -> stringResource(R.string.error_unknown_text)
            }
        // The 24dp top padding is applied before the shared item modifier, so it adds to whatever
        // that modifier sets.
        StyledText(
            text = text,
            modifier =
                Modifier
                    .padding(top = 24.dp)
                    .then(errorItemModifier)
                    .testTag(testTagPrefix + "_error_text"),
            style = LocalTypography.current.bodyLarge,
        )
    }

    item {
        // The trace ID is passed in as a value and also shown as the visible label.
        ErrorTrace(
            traceId = state.traceId,
            modifier = errorItemModifier.padding(top = 8.dp, bottom = 8.dp).testTag(testTagPrefix + "_error_trace_id"),
        ) {
            StyledText(text = state.traceId)
        }
    }

    item {
        // The phone and email items fill the row width, unlike the headline and text.
        ErrorPhoneCall(
            phone = state.phone,
            modifier = errorItemModifier.fillMaxWidth().testTag(testTagPrefix + "_error_phone_call"),
        ) {
            StyledText(text = state.phone)
        }
    }

    item {
        ErrorEmailCall(
            email = state.email,
            modifier = errorItemModifier.fillMaxWidth().testTag(testTagPrefix + "_error_email_call"),
        ) {
            StyledText(text = state.email)
        }
    }
}
