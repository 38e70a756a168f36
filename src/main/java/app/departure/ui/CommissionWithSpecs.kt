/*
 * Draws one of two card layouts from fixed constructor values, as a callable that takes a Compose
 * composer and change flags. A `type` of 0 gives a padded column of three stacked texts whose test
 * tags are built from `text`. Any other `type` gives a row with a width-filling text column on the
 * left and, on the right, an icon label for each non-null optional string. `invoke` first picks
 * the content lambda, then runs it with the composer and flags it was given. No state is kept
 * between calls.
 */
package app.departure.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import app.screens2.StyledText
import app.screens2.ThemeUtils
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.ui10.IconLabel
import androidx.compose.foundation.layout.Spacer

/**
 * `text` plays two roles: in the stacked layout it is only the test-tag prefix, and in the row
 * layout it is the shown title. The nullable strings go straight to `StyledText` in the stacked
 * layout, but in the row layout `costLabel` and `row1Label` decide whether their icon labels
 * appear at all.
 */
class CommissionWithSpecs(
    @JvmField val text: String,
    @JvmField val type: Int,
    @JvmField val costMessage: String?,
    @JvmField val costLabel: String?,
    @JvmField val row1Label: String?
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only `type == 0` selects the stacked column, so every other value, negative ones
        // included, gets the row layout.
        val content: @Composable () -> Unit = if (type == 0) {
            {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(ThemeUtils.dimensions().contentPadding)
                ) {
                    // Tags follow the card's `text`; for example, `text = "fee"` yields
                    // "fee_title", "fee_value" and "fee_description", so tests can tell several
                    // stacked cards apart.
                    StyledText(
                        text = costMessage,
                        modifier = Modifier.testTag("${text}_title"),
                        style = ThemeUtils.typography().titleLarge,
                        color = ThemeUtils.colors().primary
                    )

                    // The value line is offset by `padding` and the description below it by
                    // `margin`, so the two gaps can differ.
                    StyledText(
                        text = costLabel,
                        modifier = Modifier
                            .padding(top = ThemeUtils.dimensions().padding)
                            .testTag("${text}_value"),
                        style = ThemeUtils.typography().bodyMedium
                    )

                    StyledText(
                        text = row1Label,
                        modifier = Modifier
                            .padding(top = ThemeUtils.dimensions().margin)
                            .testTag("${text}_description"),
                        style = ThemeUtils.typography().titleLarge,
                        color = ThemeUtils.colors().primary
                    )
                }
            }
        } else {
            {
                // `IntrinsicSize.Min` bounds the row's height by its children's minimum intrinsic
                // heights, which gives the right column's `fillMaxHeight` a finite height to fill.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .padding(LocalDimensions.current.contentPadding)
                ) {
                    // `weight(1f)` gives this column only the width left over after the spacer and
                    // icon column are measured, so long text is cut with an ellipsis instead of
                    // pushing the icons out.
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        // The row layout uses fixed tags, so several such cards on one screen
                        // share the same tag names.
                        StyledText(
                            text = text,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("departure_planner_card_title"),
                            style = LocalTypography.current.titleLarge,
                            color = LocalSemanticColors.current.primary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )

                        Spacer(
                            modifier = Modifier.height(LocalDimensions.current.margin)
                        )

                        // The subtitle may take two lines before it is ellipsized, while the title
                        // above is held to one.
                        StyledText(
                            text = costMessage,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("departure_planner_card_subtitle"),
                            style = LocalTypography.current.bodyMedium,
                            color = LocalSemanticColors.current.onSurface,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }

                    // This spacer is always placed, so its width is reserved even when both icon
                    // labels are absent.
                    Spacer(
                        modifier = Modifier.width(LocalDimensions.current.medium)
                    )

                    Column(
                        modifier = Modifier.fillMaxHeight(),
                        verticalArrangement = a0.m_2.g,
                        horizontalAlignment = G0.a_2.r
                    ) {
                        // Each icon label appears only when its string is non-null, and the two
                        // can show independently of each other.
                        costLabel?.let {
                            IconLabel(
                                text = it,
                                iconRes = 2131231576,
                                testTag = "departure_planner_card_ac"
                            )
                        }
                        row1Label?.let {
                            IconLabel(
                                text = it,
                                iconRes = 2131231370,
                                testTag = "departure_planner_card_charging"
                            )
                        }
                    }
                }
            }
        }
        // Runs the composable content with the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
