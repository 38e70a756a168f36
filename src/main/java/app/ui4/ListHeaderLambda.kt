/*
 * Draws one of two section headers for the challenge list. Each is preceded by the same spacer and
 * is built from a string resource, a drawable resource id, a count and a label from the state.
 * Kind 0 counts inProgressChallenges and shows state.label. Any other kind counts
 * toBeCompletedChallenges and shows state.extra.
 */
package app.ui4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.account.ChallengesUiState
import app.ui10.SectionHeaderRow
import app.theme2.LocalDimensions as LocalDimens
import app.theme2.horizontalPadding

/**
 * List header showing the entry count of the items ([kind] 0) or of the ideas.
 */
@Composable
fun LazyItemScope.ListHeaderLambda(state: ChallengesUiState, onClick: () -> Unit, kind: Int) {
    when (kind) {
        0 -> {
            Spacer(Modifier.height(LocalDimens.current.spacing))
            // The count is passed as text, so an empty list shows "0". The same onClick is passed
            // unchanged to both kinds.
            SectionHeaderRow(
                stringResource(2131888433),
                Modifier.padding(horizontal = LocalDimens.current.horizontalPadding),
                2131231471,
                state.inProgressChallenges.size.toString(),
                state.label,
                onClick,
            )
        }
        else -> {
            Spacer(Modifier.height(LocalDimens.current.spacing))
            SectionHeaderRow(
                stringResource(2131888435),
                Modifier.padding(horizontal = LocalDimens.current.horizontalPadding),
                2131231673,
                state.toBeCompletedChallenges.size.toString(),
                state.extra,
                onClick,
            )
        }
    }
}
