/*
 * Renders one row of a lazy list, choosing by kind between a clickable challenge entry and a
 * fixed-height model card. The caller passes the row index, the item and the whole screen state.
 * The state is cast to the list type that kind expects and is used only to compare the index with
 * that list's last index, so spacing at the list ends is decided here.
 */
package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.CampaignItem
import app.account.ChallengesUiState
import app.contact.HeaderSpec
import app.contact.LoadingState
import app.modelcards.ModelCardSize
import app.screens.ChallengeView
import app.screens.ModelCard
import app.state5.ScreenState
import app.theme2.LocalDimensions as LocalDimens
import app.theme2.sectionSpacing
import app.theme2.horizontalPadding

/**
 * [kind] 0: clickable challenge entry of a [ChallengesUiState] list.
 * Other kinds: model card of a [LoadingState] list, with spacing before the first and after the last one.
 */
@Composable
fun AnimatedVisibilityContent(kind: Int, index: Int, item: Any?, onClick: (Any?) -> Unit, state: ScreenState) {
    when (kind) {
        0 -> {
            val top = LocalDimens.current.itemSpacing
            // A wrong state type throws ClassCastException here. With 3 items, lastIndex is 2, so
            // only index 2 gets the bottom spacing and indexes 0 and 1 get 0.dp.
            val bottom = if (index == (state as ChallengesUiState).items.lastIndex) LocalDimens.current.spacing else 0.dp
            val modifier = Modifier.padding(
                start = LocalDimens.current.horizontalPadding,
                top = top,
                end = LocalDimens.current.horizontalPadding,
                bottom = bottom,
            )
            // Keeping the lambda across recompositions means clickable gets a new callback only
            // when onClick or item changes.
            val onItemClick = remember(onClick, item) { { onClick(item) } }
            ChallengeView(item as CampaignItem, modifier.clickable(onClick = onItemClick))
        }
        else -> {
            // A one-item list gets a spacer both before and after its card, since index 0 is also
            // the last index.
            if (index == 0) {
                Spacer(Modifier.height(LocalDimens.current.sectionSpacing))
            }
            ModelCard(item as HeaderSpec, Modifier.height(ModelCardSize.Height), onClick)
            if (index == (state as LoadingState).models.lastIndex) {
                Spacer(Modifier.height(LocalDimens.current.sectionSpacing))
            }
        }
    }
}
