/*
 * Turns a ChallengesUiState into LazyColumn rows. Each of the three challenge lists is narrowed to
 * ChallengeState, and every non-empty list becomes a header item followed by its rows. The active
 * section is fixed open. The available and completed sections show their rows only when the
 * state's expanded flag is set. A header tap only calls back, so nothing changes on screen until
 * the caller's state flips that flag. Every row gets the same isChallengeStarting flag and the
 * same callbacks, and row keys carry a section prefix so they stay unique across the whole list.
 */
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.account.ChallengeState
import app.account.ChallengesUiState
import app.screens2.SecondaryButton
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/** The challenges the user has started, the ones they can take and the ones they have completed. */
private val ChallengesUiState.inProgress: List<ChallengeState> get() = inProgressChallenges.filterIsInstance<ChallengeState>()
/**
 * Elements that are not ChallengeState are dropped here, while isEmpty below reads the unfiltered
 * lists instead.
 */
private val ChallengesUiState.toBeCompleted: List<ChallengeState> get() = toBeCompletedChallenges.filterIsInstance<ChallengeState>()
private val ChallengesUiState.accomplished: List<ChallengeState> get() = accomplishedChallenges.filterIsInstance<ChallengeState>()

/** Nothing to list: no challenge in any of the three sections. */
val ChallengesUiState.isEmpty: Boolean
    get() = inProgressChallenges.isEmpty() && toBeCompletedChallenges.isEmpty() && accomplishedChallenges.isEmpty()

/** Pulling to refresh is off while the screen loads or a challenge is being started. */
val ChallengesUiState.isRefreshBlocked: Boolean
    get() = isLoading || isChallengeStarting

/**
 * The loyalty programme's challenges as list rows: the active ones, then the two collapsible sections (the
 * challenges to take and the completed ones, each opened and closed by its header). A row opens the challenge;
 * a challenge that needs enrolment offers to start tracking it, a dealer-selection challenge to choose the
 * service partner.
 */
fun LazyListScope.challengeItems(
    state: ChallengesUiState,
    onToBeCompletedChallengesExpand: () -> Unit,
    onAccomplishedChallengesExpand: () -> Unit,
    onOpenChallenge: (ChallengeState) -> Unit,
    onStartTracking: (String) -> Unit,
    onSelectPartner: () -> Unit,
) {
    // The active header gets neither an expanded flag nor a toggle, so it shows no arrow and takes
    // no taps, and its rows are listed whenever the list has any.
    val inProgress = state.inProgress
    if (inProgress.isNotEmpty()) {
        item(key = "challenges_active") { ChallengeSectionHeader(R.string.challenges_active, null, null) }
        // Lazy list keys must be unique across the whole list, so each section prefixes the id: a
        // challenge with id 42 keys as active_42 here and as available_42 in the next section.
        items(inProgress, key = { "active_" + it.id }) {
            ChallengeRow(it, state.isChallengeStarting, onOpenChallenge, onStartTracking, onSelectPartner)
        }
    }
    val toBeCompleted = state.toBeCompleted
    if (toBeCompleted.isNotEmpty()) {
        // The header stays in the list while the section is collapsed, so the user can open the
        // section again.
        item(key = "challenges_available") {
            ChallengeSectionHeader(R.string.challenges_available, state.isToBeCompletedChallengesExpanded, onToBeCompletedChallengesExpand)
        }
        // Collapsing removes the rows from the list rather than hiding them, so they are composed
        // again when the section is opened.
        if (state.isToBeCompletedChallengesExpanded) {
            items(toBeCompleted, key = { "available_" + it.id }) {
                ChallengeRow(it, state.isChallengeStarting, onOpenChallenge, onStartTracking, onSelectPartner)
            }
        }
    }
    val accomplished = state.accomplished
    if (accomplished.isNotEmpty()) {
        item(key = "challenges_completed") {
            ChallengeSectionHeader(R.string.challenges_completed, state.isAccomplishedChallengesExpanded, onAccomplishedChallengesExpand)
        }
        if (state.isAccomplishedChallengesExpanded) {
            items(accomplished, key = { "completed_" + it.id }) {
                ChallengeRow(it, state.isChallengeStarting, onOpenChallenge, onStartTracking, onSelectPartner)
            }
        }
    }
}

/** A section's title; with [expanded] set, a tap opens or closes the section ([onToggle]) and an arrow shows which. */
@Composable
private fun ChallengeSectionHeader(titleRes: Int, expanded: Boolean?, onToggle: (() -> Unit)?) {
    val dimensions = LocalDimensions.current
    // The click modifier comes before the padding, so the padded area is part of the tap target.
    // With no toggle, then(Modifier) leaves the chain unchanged.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onToggle != null) Modifier.clickable(onClick = onToggle) else Modifier)
            .padding(horizontal = dimensions.padding, vertical = dimensions.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(titleRes), Modifier.weight(1f), style = LocalTypography.current.titleMedium)
        // The arrow follows expanded alone, with up meaning the section is open. It has no content
        // description, so screen readers skip it.
        if (expanded != null) {
            Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null)
        }
    }
}

/** One challenge: title, description, points, progress and time left; its action where it has one. */
@Composable
private fun ChallengeRow(
    challenge: ChallengeState,
    isChallengeStarting: Boolean,
    onOpenChallenge: (ChallengeState) -> Unit,
    onStartTracking: (String) -> Unit,
    onSelectPartner: () -> Unit,
) {
    val dimensions = LocalDimensions.current
    val typography = LocalTypography.current
    // Tapping anywhere in the row opens the challenge, and the test tag includes the id, e.g.
    // challenge_42.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onOpenChallenge(challenge) }
            .padding(horizontal = dimensions.padding, vertical = dimensions.small)
            .testTag("challenge_" + challenge.id),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(challenge.title, Modifier.weight(1f), style = typography.bodyLarge)
            Text(challenge.points.toString(), style = typography.labelLarge)
        }
        Text(challenge.description, style = typography.bodyMedium, color = LocalSemanticColors.current.outline)
        if (challenge.isInProgress || challenge.isActive) {
            Spacer(Modifier.height(dimensions.small))
            // The bar clamps the percentage to 0..100 before dividing, so 40 gives 0.4 and 135
            // gives a full bar. The text below still shows the raw figure, 135 %.
            LinearProgressIndicator(
                progress = { challenge.percentageCompleted.coerceIn(0, 100) / 100f },
                modifier = Modifier.fillMaxWidth(),
            )
            Text(stringResource(R.string.challenge_progress, "${challenge.percentageCompleted} %"), style = typography.bodySmall)
        }
        // The days-left line is hidden for accomplished challenges and whenever daysLeft is 0 or
        // negative.
        if (!challenge.isAccomplished && challenge.daysLeft > 0) {
            Text(stringResource(R.string.challenge_time_left, challenge.daysLeft.toString()), style = typography.bodySmall)
        }
        // At most one action button shows. The start tracking button wins, and the partner button
        // appears only when that one is not shown. isChallengeStarting is one flag for the whole
        // list, so while any start is pending every row's start button is disabled.
        if (challenge.isTelemetricEnrollment && !challenge.isInProgress && !challenge.isAccomplished) {
            SecondaryButton(
                text = stringResource(R.string.start_tracking),
                onClick = { onStartTracking(challenge.id) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isChallengeStarting,
            )
        } else if (challenge.isPreferredDealerSelectionOpen) {
            // This button has no enabled condition and calls onSelectPartner without the
            // challenge, so every row's partner button leads to the same action.
            SecondaryButton(text = stringResource(R.string.select_partner), onClick = onSelectPartner, modifier = Modifier.fillMaxWidth())
        }
    }
}
