/*
 * Draws one of two composable sections, picked by kind. Kind 0 shows a reward selection header
 * whose title and description depend on whether a selection exists, then an optional horizontally
 * scrolling summary and a footer. Any other kind treats item as a ScreenMode and may show a drive
 * positioning hint. The fields are untyped and cast inside invoke, so item and onAction must match
 * the kind: a RewardSelection (or null) and a click lambda for 0, and a ScreenMode and a
 * PositionError otherwise.
 */
package app.ui4

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.account.RewardSelection
import calibration.PositionError
import components.HintCard
import app.ui10.LabeledTextBlocks
import app.screens2.StyledText
import app.screens2.ThemeUtils
import illustrations.HintIllustration
import localization.localizedString
import modes.ScreenMode
import placement.HintAlignment
import androidx.compose.foundation.layout.Spacer

class SectionLambda(
    private val item: Any?,
    private val isEnabled: Boolean,
    private val isHighlighted: Boolean,
    private val onAction: Any?,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Column(Modifier.padding(vertical = ThemeUtils.getSpacing().medium)) {
                    Column(Modifier.padding(horizontal = ThemeUtils.getSpacing().contentPadding)) {
                        // A null selection picks the empty-state title and description resources;
                        // a present one picks the other pair.
                        val selection = item as RewardSelection?
                        val title = stringResource(if (selection == null) 2131888485 else 2131888484)
                        StyledText(title, ThemeUtils.getTypography().titleLarge)
                        Spacer(Modifier.height(ThemeUtils.getSpacing().small))
                        val description = stringResource(if (selection == null) 2131888482 else 2131888490)
                        StyledText(
                            description,
                            ThemeUtils.getTypography().bodySmall.copy(color = ThemeUtils.currentColors().secondary),
                        )
                    }
                    // The summary row and the spacer above it appear only when there is a
                    // selection; the row scrolls sideways, with medium gaps at both ends.
                    val selection = item as RewardSelection?
                    if (selection != null) {
                        Spacer(Modifier.height(ThemeUtils.getSpacing().mediumLarge))
                        Row(Modifier.horizontalScroll(rememberScrollState()), verticalAlignment = G0.a_2.o) {
                            Spacer(Modifier.width(ThemeUtils.getSpacing().medium))
                            LabeledTextBlocks.SelectionSummary(selection.label, selection.value)
                            Spacer(Modifier.width(ThemeUtils.getSpacing().medium))
                        }
                    }
                    Spacer(Modifier.height(ThemeUtils.getSpacing().mediumLarge))
                    // The footer always shows, gets both flags, and needs onAction to be a () ->
                    // Unit here.
                    LabeledTextBlocks.SelectionFooter(isEnabled, isHighlighted, onAction as () -> Unit)
                }
            }
            else -> {
                when (item as ScreenMode) {
                    ScreenMode.DRIVE -> {
                        // The hint shows only when the section is disabled, highlighted and has no
                        // position error; && short-circuits, so onAction is cast to PositionError
                        // only when the first two conditions hold.
                        if (!isEnabled && isHighlighted && onAction as PositionError == PositionError.NONE) {
                            HintCard(
                                localizedString("drive_correct_position_hint_title"),
                                localizedString("drive_correct_position_hint_description"),
                                HintIllustration.Drive,
                                HintAlignment.START,
                                0,
                            )
                        }
                    }
                    // Scenario selection draws nothing, while any other mode throws.
                    ScreenMode.SCENARIO_SELECTION -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
