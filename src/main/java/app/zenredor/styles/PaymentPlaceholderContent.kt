/*
 * Reusable composable lambdas for a payment selection screen: a loading state that shows a loading
 * indicator, an error state that shows an app bar titled with a localized error string, and three
 * lazy-list items that draw the select-payment-method headline, a padded divider and a
 * payment-options heading. Because they are vals holding lambdas with receivers, they can be
 * handed straight to hosts that supply ContentHost, LoadingScope or LazyItemScope.
 */
package app.zenredor.styles

import app.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.compose3.AppLocalization
import app.screens2.LoadingIndicator
import app.screens2.StyledText
import app.theme2.TypographyDefaults
import app.ui.error.AppBarScaffold
import androidx.compose.material3.HorizontalDivider
import ui.loadingcontent.ContentHost
import ui.loadingcontent.LoadingScope

object PaymentPlaceholderContent {
    val LoadingContent: @Composable ContentHost.() -> Unit = {
        LoadingIndicator()
    }
    val ErrorContent: @Composable LoadingScope.() -> Unit = {
        AppBarScaffold.showAppBar(AppLocalization.textOf(R.string.payment_placeholder_error_title))
    }

    /**
     * The headline test tag lets UI tests locate this item, and the 24dp top padding separates it
     * from content above it in the list.
     */
    val HeadlineItem: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
        StyledText(
            text = AppLocalization.textOf(R.string.select_payment_method),
            modifier = androidx.compose.ui.Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .testTag("headline"),
            style = TypographyDefaults.style.current.displayMedium
        )
    }

    /**
     * Horizontal padding of 16dp matches the headline's insets, and the 40dp bottom padding opens
     * space before the next item.
     */
    val DividerItem: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
        HorizontalDivider(
            modifier = androidx.compose.ui.Modifier.padding(start = 16.dp, end = 16.dp, bottom = 40.dp),
        )
    }

    /**
     * Despite its name, this item draws the payment-options heading in headlineMedium style rather
     * than empty space.
     */
    val SpacerItem: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
        StyledText(
            text = AppLocalization.textOf(R.string.payment_options),
            modifier = androidx.compose.ui.Modifier.padding(start = 16.dp, top = 40.dp, end = 16.dp),
            style = TypographyDefaults.style.current.headlineMedium
        )
    }
}
