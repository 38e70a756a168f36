/*
 * Draws the trailing part of a list row by branching on the concrete type of an Item.
 * ListItemContent decides whether the item's icon callback makes the row clickable and builds a
 * test tag from the item label, an optional prefix and a per-type suffix. It then either draws a
 * control directly (switch, badge, progress, plain text) or wraps lambda content in
 * ListItemSurface. ListItemSurface pads its content by the theme margin and attaches a click
 * handler only when enabled.
 */
package app.textfield

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import app.screens2.ColoredBadge
import app.screens2.SmallProgress
import app.screens2.buildTestTag
import app.theme2.SurfaceStyle

internal class ListItemRenderer {
    /**
     * The default interactionSource is remembered per call site. Callers that need the same press
     * state inside their content pass their own, as the checkable branches below do.
     */
    @Composable
    fun ListItemSurface(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean,
        interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
        indication: Indication? = null,
        content: @Composable () -> Unit
    ) {
        // A single margin value pads only the start and top edges; end and bottom get no padding.
        val margin = SurfaceStyle.style.current
        val baseModifier = Modifier.padding(
            start = margin.margin,
            top = margin.margin
        )

        // When disabled, clickable is skipped entirely rather than passed enabled = false, so the
        // Box has no Button role or click semantics. Inside this branch, enabled is always true.
        val effectiveModifier = if (enabled) {
            baseModifier.clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                onClick = onClick,
                role = Role.Button
            )
        } else {
            baseModifier
        }

        Box(
            modifier = effectiveModifier,
            contentAlignment = Alignment.Center
        ) { content() }
    }

    /**
     * textColor is passed unchanged to the lambda content. tagPrefix may be null and goes to
     * buildTestTag together with the item label.
     */
    @Composable
    fun ListItemContent(
        metaContent: Item,
        enabled: Boolean,
        textColor: Long,
        tagPrefix: String?
    ) {
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.Center
        ) {
            // Example: enabled = true with icon = null gives hasClickAction = false, so the
            // wrapping surface attaches no click handler.
            val hasClickAction = enabled && metaContent.icon != null
            // NoOpAction.ZERO stands in for a null icon, so onClick always receives a non-null
            // function even when it is not attached.
            val clickAction: () -> Unit = metaContent.icon ?: NoOpAction.ZERO

            // The when has no else branch, so an item matching none of these types leaves only the
            // empty centred Box.
            when (metaContent) {
                is CheckableItem2 -> {
                    // The switch is not wrapped in a surface, and it reacts through
                    // onCheckedChange rather than clickAction, so hasClickAction does not affect
                    // it.
                    val effectiveTestTag =
                        buildTestTag(metaContent.label, tagPrefix, "list_item_switch")
                    AnimatedSwitch(
                        checked = metaContent.checked,
                        modifier = Modifier.testTag(effectiveTestTag),
                        enabled = enabled,
                        onCheckedChange = metaContent.onCheckedChange
                    )
                }

                is CheckableItem -> {
                    // The same interaction source goes both to the surface and to
                    // SettingsRowLambda, so the row content sees the surface's press interactions.
                    val ri = remember { MutableInteractionSource() }
                    ListItemSurface(
                        onClick = clickAction,
                        enabled = hasClickAction,
                        indication = null,
                        interactionSource = ri,
                        content = SettingsRowLambda(metaContent, tagPrefix, clickAction, hasClickAction, ri)
                    )
                }

                is CheckBoxItem -> {
                    val ri = remember { MutableInteractionSource() }
                    // Falls back to a tag built from the prefix when the item has no label
                    val effectiveTestTag = metaContent.label
                        ?: if (tagPrefix == null) "list_item_check_box" else tagPrefix + "_list_item_check_box"
                    // Unlike the other branches, a non-null label is used verbatim as the tag,
                    // without buildTestTag. With a null label and tagPrefix "wifi", the tag
                    // becomes "wifi_list_item_check_box".
                    ListItemSurface(
                        onClick = clickAction,
                        enabled = hasClickAction,
                        indication = null,
                        interactionSource = ri,
                        content = SettingsRowLambda(effectiveTestTag, metaContent, clickAction, hasClickAction, ri)
                    )
                }

                is BadgeData -> {
                    val effectiveTestTag =
                        buildTestTag(metaContent.label, tagPrefix, "list_item_badge")
                    // The badge is never clickable. enabled only switches the status between
                    // Warning and Neutral, and the label doubles as the content description.
                    ColoredBadge(
                        badgeValue = metaContent.badgeValue,
                        status = if (enabled) SubscriptionUiModel.Warning else SubscriptionUiModel.Neutral,
                        testTag = Modifier.testTag(effectiveTestTag),
                        contentDescription = metaContent.label
                    )
                }

                is ResourceIcon -> {
                    val effectiveTestTag =
                        buildTestTag(metaContent.label, tagPrefix, "list_item_right_icon")
                    // The icon and label branches differ only in the tag suffix and in the final
                    // TextLabelLambda argument, which is 0 here and 1 for ResourceLabel. Both use
                    // the surface's default interaction source.
                    ListItemSurface(
                        onClick = clickAction,
                        enabled = hasClickAction,
                        indication = PressIndicationFactory.instance,
                        content = TextLabelLambda(effectiveTestTag, metaContent, textColor, 0)
                    )
                }

                is ResourceLabel -> {
                    val effectiveTestTag =
                        buildTestTag(metaContent.label, tagPrefix, "list_item_label")
                    ListItemSurface(
                        onClick = clickAction,
                        enabled = hasClickAction,
                        indication = PressIndicationFactory.instance,
                        content = TextLabelLambda(effectiveTestTag, metaContent, textColor, 1)
                    )
                }

                is TextItem -> {
                    // Two tags are built from the same label, one for the text and one for the
                    // right icon, so tests can locate each part separately.
                    val labelTestTag =
                        buildTestTag(metaContent.label, tagPrefix, "list_item_label")
                    val iconTestTag =
                        buildTestTag(metaContent.label, tagPrefix, "list_item_right_icon")
                    ListItemSurface(
                        onClick = clickAction,
                        enabled = hasClickAction,
                        indication = PressIndicationFactory.instance,
                        content = ChipLabelRow(
                            metaContent,
                            labelTestTag,
                            textColor,
                            iconTestTag
                        )
                    )
                }

                is EmptyItem -> {
                    val effectiveTestTag =
                        buildTestTag(metaContent.label, tagPrefix, "list_item_loading")
                    // EmptyItem shows only a loading indicator; enabled and the click action play
                    // no part.
                    SmallProgress(Modifier.testTag(effectiveTestTag))
                }

                is PlainTextItem -> PlainTextLabel(metaContent, buildTestTag(metaContent.label, tagPrefix, "list_item_label"), textColor)
            }
        }
    }
}
