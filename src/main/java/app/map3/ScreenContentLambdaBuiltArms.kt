package app.map3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mlb.dispatch.Tariff
import app.mlb.dispatch.TariffSelectionUiState
import app.screens2.AppText
import app.screens2.PromoText
import app.screens2.SelectionCard
import app.screens2.TariffActionButton
import app.screens2.adaptiveSpacing
import app.textfield.drawPageDots
import app.theme2.TypographyDefaults

/**
 * The kinds of [ScreenContentLambda] that its callers build: 7, the tariff selection's pager (SelectionContent of
 * app/screens2/TariffComponents.kt: the TariffSelectionUiState and the tariff click), and 8, one tariff's card
 * (SelectionCard there: the Tariff and the same click). ScreenContentLambda.kt, left out of the build, merged them
 * with twelve other screen bodies over made-up classes that exist nowhere; its kinds 7 and 8 read the same payloads
 * under made-up names (PromoPages = the selection's tariffs, PromoPage = one tariff, PromoParts = TariffComponents:
 * scaled = adaptiveSpacing, footnoteText = PromoText, actionButton = TariffActionButton; the page's title and body =
 * the tariff's name and description). Any other kind throws [IllegalStateException].
 */
class ScreenContentLambda(
    val 症狀: Int,
    val 病患資料: Any?,
    val 醫務人員: Any?,
) : Function2<Any?, Any?, Unit> {
    /** p1 is the Composer and p2 the packed changed flags, as a composable lambda is invoked. */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // The low two bits equal 2 only when the caller reports no change: a skipping composer keeps the last output.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = when (症狀) {
            7 -> {
                val state = 病患資料 as TariffSelectionUiState
                val onSelect = 醫務人員 as (Tariff) -> Unit
                ({ TariffPager(state, onSelect) })
            }
            8 -> {
                val tariff = 病患資料 as Tariff
                val onSelect = 醫務人員 as (Tariff) -> Unit
                ({ TariffCard(tariff, onSelect) })
            }
            else -> throw IllegalStateException("app.map3.ScreenContentLambda kind $症狀 is built by no caller")
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/**
 * Kind 7: the tariffs side by side in a pager (16 of padding each side, 8 between pages, starting on the first),
 * each page the tariff's card, with the page dots under it.
 */
@Composable
private fun TariffPager(state: TariffSelectionUiState, onSelect: (Tariff) -> Unit) {
    // The page count is read lazily from the current tariffs, so the pager follows a new state.
    val pagerState = rememberPagerState(0, 0f) { state.tariffs.size }
    Column(Modifier.fillMaxSize()) {
        Spacer(Modifier.height(adaptiveSpacing(16).dp))
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            beyondViewportPageCount = 0,
            pageSpacing = 8.dp,
        ) { page ->
            SelectionCard(state.tariffs[page], onSelect)
        }
        drawPageDots(
            state.tariffs.size,
            pagerState.currentPage,
            Modifier.padding(top = adaptiveSpacing(24).dp).align(Alignment.CenterHorizontally),
        )
        Spacer(Modifier.height(adaptiveSpacing(16).dp))
    }
}

/** Kind 8: one tariff's card, top to bottom its name, description, promo text and the select button. */
@Composable
private fun TariffCard(tariff: Tariff, onSelect: (Tariff) -> Unit) {
    Column {
        AppText(
            text = tariff.name,
            modifier = Modifier.padding(start = 16.dp, top = adaptiveSpacing(16).dp, end = 16.dp),
            style = TypographyDefaults.current.body(),
        )
        AppText(text = tariff.description, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        PromoText(tariff.promo)
        // The click is rebuilt when the callback or the tariff changes, so a click never reports a stale tariff.
        val onClick = remember(onSelect, tariff) { { onSelect(tariff) } }
        TariffActionButton(onClick)
    }
}
