/*
 * Renders one plan entry as a constraint-laid-out composable: the name beside an optional switch,
 * the status below it, an optional description, a saving label and a caller-supplied row. Calling
 * the instance resets the shared ConstraintState, takes six references from it in a fixed order,
 * and attaches each child to one of them through constrainAs. The name and the description share
 * planNameColor, and the switch is disabled while isSaving is true. After composing, it compares
 * the state's count with the value read before the reset and calls onRefresh when they differ.
 */
package app.plan.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.constraint.ConstraintState
import app.constraint.constrainAs
import app.screens2.StyledText
import app.textfield.AnimatedSwitch
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.ui10.withTestTag
import app.R

/**
 * A null planDescription or isSwitchChecked leaves that child out, and content always fills the
 * bottom row.
 */
internal class PlanItemContent(
    private val styles: ConstraintState,
    private val onRefresh: () -> Unit,
    private val testTagPrefix: String,
    private val planName: String,
    private val planNameColor: Long,
    private val planStatus: String,
    private val planStatusColor: Long,
    private val planDescription: String?,
    private val isSwitchChecked: Boolean?,
    private val isSaving: Boolean,
    private val onSwitchChanged: (Boolean) -> Unit,
    private val content: @Composable RowScope.() -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Read before reset() so that the final check compares against the count from before this
        // pass.
        val count = styles.count
        styles.reset()

        val layoutScope = styles.createRefs().scope
        // All six references are taken on every pass, including those for the description, switch
        // and saving label, even when those children are not shown.
        val textNameRef = layoutScope.nextReference()
        val textStatusRef = layoutScope.nextReference()
        val textDescriptionRef = layoutScope.nextReference()
        val switchRef = layoutScope.nextReference()
        val savingRef = layoutScope.nextReference()
        val rowRef = layoutScope.nextReference()
        val spacingPadding = SurfaceStyle.style.current.small


        val nameStyle = TypographyDefaults.style.current.bodyLarge
        val statusStyle = TypographyDefaults.style.current.headlineLarge
        val descriptionStyle = TypographyDefaults.style.current.bodyLarge
        val savingStyle = TypographyDefaults.style.current.labelMedium
        val savingColor = SemanticColorDefaults.style.current.onTertiary

        StyledText.show(
            text = planName,
            modifier = Modifier.constrainAs(textNameRef) {
                top.linkTo(parent)
                start.linkTo(parent)
                // The end edge is tied to switchRef even when isSwitchChecked is null and no
                // switch is constrained to that reference.
                end.linkTo(switchRef, spacingPadding)
            }.withTestTag(testTagPrefix, "plan_name"),
            style = nameStyle,
            color = planNameColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        StyledText.show(
            text = planStatus,
            modifier = Modifier.constrainAs(textStatusRef) {
                top.linkTo(textNameRef, spacingPadding)
                start.linkTo(parent)
            }.withTestTag(testTagPrefix, "plan_status"),
            style = statusStyle,
            color = planStatusColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // Skipped when null, yet the row below still links its top to textDescriptionRef.
        planDescription?.let {
            StyledText.show(
                text = it,
                modifier = Modifier.constrainAs(textDescriptionRef) {
                    top.linkTo(textStatusRef, spacingPadding)
                    start.linkTo(parent)
                }.withTestTag(testTagPrefix, "plan_description"),
                style = descriptionStyle,
                color = planNameColor,
            )
        }

        isSwitchChecked?.let {
            AnimatedSwitch(
                enabled = !isSaving,
                checked = it,
                modifier = Modifier.constrainAs(switchRef) {
                    top.linkTo(parent)
                    end.linkTo(parent)
                }.withTestTag(testTagPrefix, "plan_switch"),
                onCheckedChange = onSwitchChanged
            )
        }

        // The saving label is tied only vertically, to the top of the row, and has no start or end
        // link.
        if (isSaving) {
            StyledText.show(
                text = stringResource(id = R.string.saving),
                modifier = Modifier.constrainAs(savingRef) {
                    top.linkTo(rowRef)
                }.withTestTag(testTagPrefix, "plan_saving"),
                style = savingStyle,
                color = savingColor
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth().constrainAs(rowRef) {
                // Anchored under the description reference whether or not a description was shown.
                top.linkTo(textDescriptionRef, margin = spacingPadding)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            content()
        }

        // The helpers changed during this pass, so the owner has to lay out again.
        if (styles.count != count) {
            onRefresh()
        }
    }
}
