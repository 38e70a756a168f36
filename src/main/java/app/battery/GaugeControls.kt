/*
 * Lays out a gauge's control overlay in a ConstraintLayoutScope, with the centered value text as
 * the anchor for the rest. A title sits above it, optional minus and plus buttons are pinned to
 * the left and right edges, and an optional icon and a header row sit below it. An optional action
 * button sits at the bottom. Each invocation snapshots the scope's helper hash, resets the scope
 * and declares every constraint, then calls onClick if the hash changed.
 */
package app.battery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.screens2.IconButtonContent
import app.screens2.StyledText
import app.screens2.ThemeUtils
import app.R

/**
 * Lambda implementation for gauge controls.
 */
class GaugeControls(
    private val composition: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val textStyle: GaugePalette,
    private val title: String,
    private val valueText: String,
    private val onMinusClick: (() -> Unit)?,
    private val progress: Float,
    private val minValue: Float,
    private val onPlusClick: (() -> Unit)?,
    private val maxValue: Int,
    private val iconRes: Int?,
    private val headerContent: @Composable RowScope.() -> Unit,
    private val onActionClick: (() -> Unit)?,
    private val actionEnabled: Boolean,
    private val isEnabled: Boolean,
    private val actionIconRes: Int,
    private val actionContent: @Composable BoxScope.() -> Unit
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        // Read before reset so the previous pass's hash can be compared at the end with the one
        // this pass's constraints produce.
        val helpersHashCode = composition.helpersHashCode

        // Step 1: Reset composition state
        composition.reset()

        // The scope as receiver supplies createRefs and constrainAs; all seven refs are created on
        // every pass, even when their elements are hidden by the conditions below.
        with(composition) {
            // Step 2: Get layout references
            val (ref1, ref2, ref3, ref4, ref5, ref6, ref7) = createRefs()

            // Step 3: Get theme values
            val typography = ThemeUtils.getTypography(p1)
            // This one spacing value pads the title, both side buttons, the header row and the
            // action button, so changing it shifts all of them together.
            val spacing = ThemeUtils.getSpacing(p1)

            // Step 4: Get title color from styling
            val textColor = textStyle.progressColor

            // Step 5: Build content
            // Step 5a: Title text
            val titleModifier = Modifier
                .wrapContentWidth()
                .padding(bottom = spacing.medium)
                .constrainAs(ref1) {
                    // Tying the title's bottom to the value text's top keeps the title directly
                    // above the centered value, with a medium gap from the bottom padding.
                    bottom.linkTo(ref2.top)
                    centerHorizontallyTo(parent)
                }
                .testTag("gauge_title")
            StyledText(
                text = title,
                style = typography.getBodyLarge(),
                modifier = titleModifier,
                color = textColor,
                textAlign = TextAlign.Center
            )

            // Step 5b: Value text
            val subtitleModifier = Modifier
                .wrapContentSize()
                .constrainAs(ref2) {
                    // Only the value text is centered on the parent; the title, icon and header
                    // row are placed relative to it, so moving it moves them.
                    centerTo(parent)
                }
                .testTag("gauge_text")
            StyledText(
                text = valueText,
                style = typography.getBodyMedium(),
                modifier = subtitleModifier,
                color = textStyle.valueColor,
                textAlign = TextAlign.Center
            )

            // Step 5c: Decrease button
            if (onMinusClick != null && progress > minValue) {
                // Needs a handler and progress strictly above minValue: with minValue 0f, progress
                // 0f hides the button and progress 1f shows it.
                Box(
                    modifier = Modifier
                        .padding(start = spacing.medium)
                        .size(64.dp)
                        .clickable(role = Role.Button, onClick = onMinusClick)
                        .constrainAs(ref5) {
                            start.linkTo(parent.start)
                            centerVerticallyTo(parent)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The surrounding Box gives a 64 dp clickable area around the 26 dp icon, and
                    // both the Box and IconButtonContent receive onMinusClick; the plus button
                    // below is built the same way.
                    IconButtonContent(
                        iconRes = R.drawable.gwb_minus_icon,
                        onClick = onMinusClick,
                        modifier = Modifier.size(26.dp).testTag("minus_button")
                    )
                }
            }

            // Step 5d: Increase button
            if (onPlusClick != null && progress < maxValue) {
                // The Int maxValue is compared with the Float progress, so with maxValue 100 the
                // button shows at progress 99.5f and disappears at 100f.
                Box(
                    modifier = Modifier
                        .padding(end = spacing.medium)
                        .size(64.dp)
                        .clickable(role = Role.Button, onClick = onPlusClick)
                        .constrainAs(ref4) {
                            end.linkTo(parent.end)
                            centerVerticallyTo(parent)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    IconButtonContent(
                        iconRes = R.drawable.gwb_plus_icon,
                        onClick = onPlusClick,
                        modifier = Modifier.size(26.dp).testTag("plus_button")
                    )
                }
            }

            // Step 5e: Icon (if provided)
            if (iconRes != null) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .constrainAs(ref7) {
                            // Both the icon and the header row link their tops to the value text's
                            // bottom, so when iconRes is set they start from the same line.
                            top.linkTo(ref2.bottom)
                            centerHorizontallyTo(parent)
                        },
                    tint = ThemeUtils.getColors(p1).getIconTint()
                )
            }

            // Step 5f: Header content
            Row(
                modifier = Modifier
                    .padding(top = spacing.medium)
                    .fillMaxWidth()
                    .constrainAs(ref3) {
                        top.linkTo(ref2.bottom)
                        centerHorizontallyTo(parent)
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The caller's header items are placed in a full-width Row and centered both
                // horizontally and vertically.
                headerContent()
            }

            // Step 5g: Action button
            if (onActionClick != null && actionEnabled) {
                // Visibility needs a handler and actionEnabled, while isEnabled only controls
                // whether the visible button takes clicks: actionEnabled true with isEnabled false
                // shows a button that ignores taps.
                Box(
                    modifier = Modifier
                        .padding(vertical = spacing.medium)
                        .wrapContentSize()
                        .fillMaxWidth(0.5f)
                        .clip(ActionButtonShape)
                        .clickable(enabled = isEnabled, onClick = onActionClick)
                        .constrainAs(ref6) {
                            // Pinned to the parent's bottom edge and centered, at half the
                            // available width.
                            bottom.linkTo(parent.bottom)
                            centerHorizontallyTo(parent)
                        }
                        .testTag("action_button"),
                    contentAlignment = Alignment.Center
                ) {
                    // The image is stretched with FillBounds across the box and clipped, acting as
                    // the button background; actionContent is drawn after it, so it appears on
                    // top.
                    Image(
                        painter = painterResource(actionIconRes),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().clipToBounds(),
                        contentScale = ContentScale.FillBounds
                    )
                    actionContent()
                }
            }
        }

        // Notify when the constraint helpers changed during composition
        if (composition.helpersHashCode != helpersHashCode) {
            // Within this class onClick is called only here, when this pass produced a helper hash
            // different from the snapshot; no tap handler calls it.
            onClick()
        }
    }
}
