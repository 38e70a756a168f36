package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.account.PageState
import app.account.RewardDetailState
import app.charging5.ChargingCategory
import app.charging5.FeedState
import app.components.ValueOptionChip
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.spacingExtraSmall
import app.theme2.xxLarge
import app.ui.components.AppText
import rewards.RewardsFilter
import app.R

/**
 * The bodies of [ChargingScreenLambda] that its callers build (kind 3 from RewardsListBuilder, 4 and 15 from
 * RouteContentBuilder), copied from the original file (app/ui4/ChargingScreenLambda.kt, left out of the build: its
 * other kinds draw sheets, players and widgets that exist nowhere). Kind 16 (RouteContentBuilder's retry section)
 * reads a state with an auto-sync flag that exists nowhere, so it falls to the else like every unbuilt kind.
 * Invoked as a composable lambda: (scope, composer, changed).
 */
@Suppress("UNCHECKED_CAST")
class ChargingScreenLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val body: @Composable () -> Unit = { Body() }
        (body as (Composer, Int) -> Unit).invoke(composerArg as Composer, (changedArg as Number).toInt())
        return Unit
    }

    @Composable
    private fun Body() {
        val dimens = LocalDimensions.current
        when (kind) {
            3 -> {
                // The reward's detail link (reward_detail_title with the reward's name); second opens it.
                val title = stringResource(R.string.reward_detail_title, (first as RewardDetailState).rewardName)
                AppText(
                    text = title,
                    style = LocalTypography.current.body(),
                    color = LocalSemanticColors.current.primary,
                    modifier = Modifier.fillMaxWidth().clickable(onClick = second as () -> Unit)
                        .padding(horizontal = dimens.xxLarge, vertical = dimens.medium),
                )
                Spacer(Modifier.height(dimens.medium))
            }
            4 -> {
                // The rewards filter chips (all, redeemed); second receives the chosen filter.
                val state = first as PageState
                val onFilter = second as (Any?) -> Unit
                Row(
                    modifier = Modifier.padding(horizontal = dimens.xxLarge),
                    horizontalArrangement = Arrangement.spacedBy(dimens.spacingExtraSmall),
                ) {
                    ValueOptionChip(R.string.rewards_filter_all, onClick = { onFilter(RewardsFilter.AllRewards) }, selected = state.rewardsFilterState == RewardsFilter.AllRewards, enabled = true)
                    ValueOptionChip(R.string.rewards_filter_redeemed, onClick = { onFilter(RewardsFilter.Redeemed) }, selected = state.rewardsFilterState == RewardsFilter.Redeemed, enabled = true)
                }
                Spacer(Modifier.height(dimens.medium))
            }
            15 -> {
                // The discover feed's news/cars tabs; second receives the chosen subsection.
                val state = first as FeedState
                val onSelect = second as (Any?) -> Unit
                val categories = listOf(ChargingCategory.News to R.string.discover_news, ChargingCategory.Cars to R.string.discover_cars)
                TabRow(selectedTabIndex = categories.indexOfFirst { it.first == state.selectedSubsection }.coerceAtLeast(0)) {
                    categories.forEach { (category, label) ->
                        Tab(
                            selected = state.selectedSubsection == category,
                            onClick = { onSelect(category) },
                            text = { Text(stringResource(label)) },
                        )
                    }
                }
            }
            else -> throw IllegalStateException("ChargingScreenLambda kind $kind is built by no caller")
        }
    }
}
