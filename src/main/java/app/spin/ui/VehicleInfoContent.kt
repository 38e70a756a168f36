/*
 * Two Compose layouts. The first is a scrolling column that shows a ContentSizer's title and body
 * on the theme background. The second is a horizontal pager of payment options with a centred page
 * indicator below it. Colors, spacing and typography come from ThemeUtils, and PaymentOptionPage
 * draws each page.
 */
package app.spin.ui

import U4.Y_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.payment.PaymentOptionPage
import app.payment.PaymentOptionsState
import app.screens2.DimensionUtils
import app.screens2.StyledText
import app.screens2.ThemeUtils
import app.textfield.PageIndicator
import app.ui10.ContentSizer

@Composable
internal fun VehicleInfoContent(
    modifier: Modifier,
    contentPadding: PaddingValues,
    info: ContentSizer
) {
    Column(
        modifier = modifier
            .background(ThemeUtils.getColors().background)
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .padding(
                start = ThemeUtils.getSpacing().medium,
                top = contentPadding.calculateTopPadding() + ThemeUtils.getSpacing().large,
                end = ThemeUtils.getSpacing().medium,
                bottom = ThemeUtils.getSpacing().small
            )
    ) {
        StyledText(
            text = info.title,
            style = ThemeUtils.getTypography().headline
        )
        Spacer(Modifier.height(ThemeUtils.getSpacing().medium))
        StyledText(
            text = info.body,
            style = ThemeUtils.getTypography().body
        )
        Spacer(Modifier.weight(1f))
    }
}

@Composable
internal fun PaymentOptionsPager(
    pagerState: PagerState,
    integrationState: PaymentOptionsState,
    onSelect: (Any) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(18.dp),
            pageSize = Y_2(16.dp),
            pageSpacing = 16.dp
        ) { page ->
            PaymentOptionPage(page, integrationState, onSelect)
        }

        // The indicator's page count comes from items.size, so it stays in step with the pager
        // only if the pager state reports the same number of pages.
        PageIndicator(
            pageCount = integrationState.items.size,
            currentPage = pagerState.currentPage,
            modifier = Modifier
                .padding(top = DimensionUtils.scaledDp(16))
                .align(Alignment.CenterHorizontally)
        )
    }
}
