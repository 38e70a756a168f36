@file:JvmName("BillingScreenKt")
// The parts of BillingScreenKt.kt that compile; BillingAddressContent (needs AddressForm) stays in
// the left-out original.
package app.ui9

import app.screens2.OutlinedIconTextButton

import app.screens2.StyledText
import app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.poi.ContactState
import app.places2.Contact
import app.poi.WebsiteState
import app.theme2.AppTheme as CustomTheme
import app.theme2.headline

@Composable
fun BillingAddressHeadline() {
    val text = stringResource(R.string.billing_address_headline)
    StyledText(
        text = text,
        modifier =
            Modifier
                .padding(vertical = 24.dp)
                .testTag("billing_address_headline"),
        style = CustomTheme.typography.headline,
    )
}

@Composable
fun ColumnScope.BillingAddressButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    OutlinedIconTextButton(
        text = stringResource(R.string.billing_address_cta),
        onClick = onClick,
        enabled = enabled,
        modifier =
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 24.dp, bottom = 32.dp)
                .testTag("billing_address_cta"),
    )
}

/**
 * Assumes min <= max; otherwise a value below min returns min even though it exceeds max. Example:
 * 15.clamp(0, 10) is 10, -3.clamp(0, 10) is 0.
 */
internal fun Int.clamp(
    min: Int,
    max: Int,
): Int = if (this < min) min else if (this > max) max else this

fun Contact.toRequestModel(): ContactState {
    // Website is null when there is no web URI; the URI host serves as the visible label, the full
    // string as the link.
    val website: WebsiteState? = this.web?.let { WebsiteState(label = it.host, url = it.toString()) }

    return ContactState(
        phone = this.phone,
        website = website,
    )
}
