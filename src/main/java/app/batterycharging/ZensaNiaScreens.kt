/*
 * Maps an integer kind to one fixed piece of screen chrome or content and composes it when
 * invoked. Because the class is a Function2<Composer, Int, Unit>, an instance can fill a
 * composable slot, which kind 19 relies on by passing a new instance as a Scaffold bottom bar.
 * Each branch hands onAction to its interactive element: a back or close toolbar item, an animated
 * clip, a button or a back callback. Kinds 0 to 28 have explicit branches, and any other value,
 * negatives included, falls through to a YearOption animation.
 */
package app.batterycharging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.clips.withClip
import app.collect.ColorFill
import app.compose.ScreenLambda
import app.compose2.tileHeight
import app.compose2.tileWidth
import app.options.YearOption
import app.options.YearOptionsContent
import app.screens2.OutlinedTextButton
import app.screens2.StyledText
import app.screens2.withoutBrush
import app.textfield.BackItem
import app.textfield.CloseItem
import app.textfield.Toolbar
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.ui10.PainterImage
import app.ui10.SeasonSelectionScreen
import app.ui9.AnimatedBox
import androidx.compose.foundation.layout.Spacer

/**
 * Both properties are fixed at construction, so showing a different screen takes a new instance
 * rather than a change of kind.
 */
class ZensaNiaScreens(
    val kind: Int,
    val onAction: () -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * The composer and changed arguments are not read here; the output depends only on kind and
     * onAction.
     */
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Several kinds render identical toolbars: 1 and 3 share a title, as do 5 and 7, and
            // 17, 20, 24, 26 and 27 each show only a close item.
            0 -> Toolbar(
                title = stringResource(R.string.chg_source_fast_charge),
                navigationItem = BackItem(onClick = onAction),
            )
            1 -> Toolbar(
                title = stringResource(R.string.chg_battery_charge_rates),
                navigationItem = BackItem(onClick = onAction),
            )
            // The animated branches 2, 4, 6, 11 and 12 differ only in the number given to
            // withClip, and each passes onAction along with it.
            2 -> AnimatedBox(
                animation = withClip(21, onAction),
            )
            3 -> Toolbar(
                title = stringResource(R.string.chg_battery_charge_rates),
                navigationItem = BackItem(onClick = onAction),
            )
            4 -> AnimatedBox(
                animation = withClip(22, onAction),
            )
            5 -> Toolbar(
                title = stringResource(R.string.chg_memory),
                navigationItem = BackItem(onClick = onAction),
            )
            6 -> AnimatedBox(
                animation = withClip(23, onAction),
            )
            7 -> Toolbar(
                title = stringResource(R.string.chg_memory),
                navigationItem = BackItem(onClick = onAction),
            )
            8 -> {
                // The colour scheme is read once here so that the background fill can use its
                // inverseSurface entry.
                val color = SemanticColorDefaults.style.current
                // drawBehind comes before padding in the chain, so the inverseSurface fill covers
                // the padded area as well as the content.
                Row(
                    modifier = Modifier
                        .withoutBrush()
                        .drawBehind(ColorFill(color.inverseSurface, 1))
                        .padding(SurfaceStyle.style.current.padding),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1f gives the text column all the width left over after the medium
                    // spacer and the badge, whose size is fixed by tileWidth and tileHeight.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        StyledText(
                            text = stringResource(R.string.fillcharge_success_title),
                            modifier = Modifier,
                            style = TypographyDefaults.style.current.displaySmall,
                        )
                        Spacer(
                            modifier = Modifier
                                .height(SurfaceStyle.style.current.small),
                        )
                        StyledText(
                            text = stringResource(R.string.fillcharge_success_desc),
                            modifier = Modifier,
                            style = TypographyDefaults.style.current.bodyMedium,
                        )
                        Spacer(
                            modifier = Modifier
                                .height(SurfaceStyle.style.current.medium),
                        )
                        // The button is the banner's only control and calls onAction directly.
                        OutlinedTextButton(
                            text = stringResource(R.string.fillcharge_unlock_btn),
                            onClick = onAction,
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .width(SurfaceStyle.style.current.medium),
                    )
                    PainterImage(
                        painter = painterResource(R.drawable.zensania_celebrate_badge),
                        contentDescription = null,
                        modifier = Modifier
                            .height(tileHeight)
                            .width(tileWidth),
                    )
                }
            }
            9 -> Toolbar(
                title = stringResource(R.string.fillcharge_tab_plans),
                navigationItem = BackItem(onClick = onAction),
            )
            10 -> Toolbar(
                title = stringResource(R.string.fillcharge_tab_history),
                navigationItem = BackItem(onClick = onAction),
            )
            11 -> AnimatedBox(
                animation = withClip(27, onAction),
            )
            12 -> AnimatedBox(
                animation = withClip(28, onAction),
            )
            13 -> {
                // remember keeps one ScreenLambda(25) instance for as long as this branch stays in
                // composition, so recompositions pass the same object to SeasonSelectionScreen.
                SeasonSelectionScreen(
                    remember {
                        ScreenLambda(25)
                    },
                    onBack = onAction,
                )
            }
            14 -> Toolbar(
                title = stringResource(R.string.batterycharging_fastcharging_usbc),
                navigationItem = BackItem(onClick = onAction),
            )
            // A null title leaves this toolbar with only the back item.
            15 -> Toolbar(
                title = null,
                navigationItem = BackItem(onClick = onAction),
            )
            16 -> Toolbar(
                title = stringResource(R.string.bluetootheeg_title),
                navigationItem = BackItem(onClick = onAction),
            )
            17 -> Toolbar(
                navigationItem = CloseItem(onClick = onAction),
            )
            // Kind 18 is also what the Scaffold in kind 19 places in its bottom bar.
            18 -> AnimatedBox(
                animation = YearOption(0, onAction),
            )
            // The bottom bar is a nested ZensaNiaScreens with kind 18, so it shows the
            // YearOption(0) animation and forwards the same onAction, while the page body comes
            // from YearOptionsContent.content.
            19 -> Scaffold(
                bottomBar = ZensaNiaScreens(18, onAction),
                content = YearOptionsContent.content,
            )
            20 -> Toolbar(
                navigationItem = CloseItem(onClick = onAction),
            )
            21 -> Toolbar(
                title = stringResource(R.string.bt_eeg_detail_title),
                navigationItem = BackItem(onClick = onAction),
            )
            22 -> Toolbar(
                title = stringResource(R.string.bb_history_stats_battery_duration),
                navigationItem = BackItem(onClick = onAction),
            )
            23 -> Toolbar(
                title = stringResource(R.string.history_title),
                navigationItem = BackItem(onClick = onAction),
            )
            24 -> Toolbar(
                navigationItem = CloseItem(onClick = onAction),
            )
            25 -> Toolbar(
                title = stringResource(R.string.active_time_total_label),
                navigationItem = BackItem(onClick = onAction),
            )
            26 -> Toolbar(
                navigationItem = CloseItem(onClick = onAction),
            )
            27 -> Toolbar(
                navigationItem = CloseItem(onClick = onAction),
            )
            28 -> Toolbar(
                title = stringResource(R.string.technical_log_title),
                navigationItem = BackItem(onClick = onAction),
            )
            else -> AnimatedBox(
                animation = YearOption(2, onAction),
            )
        }
    }
}
