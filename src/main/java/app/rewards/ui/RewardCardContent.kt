package app.rewards.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.account.AvailableRewardState
import app.theme2.LocalDimensions
import app.ui10.RewardStateDialog

/**
 * One card of the rewards list's available rewards: the reward at the index of [rewards] in its surface; a click opens
 * the reward's detail ([onRewardClick] with its id). [onRewardAction] is the claim, which the reward's detail offers.
 * [kind] tells which list built it.
 */
class RewardCardContent(
    val rewards: List<Any>,
    val onRewardClick: Function1<*, *>,
    val onRewardAction: Function1<*, *>,
    val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /** Runs the composable body with the list's composer (a composable lambda is a (Composer, Int) function). */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Body(index) }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Body(index: Int) {
        val reward = rewards[index] as AvailableRewardState
        val onClick = onRewardClick as (String) -> Unit
        RewardStateDialog(
            reward,
            Modifier.padding(horizontal = LocalDimensions.current.margin, vertical = LocalDimensions.current.small),
        ) { onClick(it.id) }
    }
}
