package app.screens2

import app.theme2.AppTheme
import app.theme2.label
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.theme2.caption
import app.theme2.textPrimary
import app.theme2.textSecondary
import app.theme2.body
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.textfield.Item
import app.textfield.ItemColors
import androidx.compose.ui.graphics.Color
import app.textfield.LabelSource
import app.textfield.ListItemData
import app.listitem.ListItemLeading
import app.listitem.ListItemMeasurePolicy
import app.listitem.ListItemSize
import app.listitem.ListItemTrailing
import app.listitem.ListItemTrailingScope
import app.textfield.ListItemVisual
import app.theme.LocalAppColors
import app.theme.LocalAppDimensions
import app.theme.LocalAppTypography
import app.theme2.listItemMinHeight

/**
 * The list rows of the design system (ListItemData rendered as a row with its leading visual and trailing element).
 *
 * WelviViaList.kt (left out of the build) also held the charging history screen's parts, which no caller
 * draws, and a copy of Compose's two-dimensional focus search (library internals); this object keeps the rows its
 * callers draw (ListItem, ListItemDetails and their layouts).
 */
object WelviViaList {

    @Composable
    fun LayoutBox(modifier: Modifier, content: @Composable () -> Unit) {
        Layout(
            content = content,
            modifier = modifier,
            measurePolicy = ListItemMeasurePolicy.Container
        )
    }

    @Composable
    fun ListItemContent(
        headline: AnnotatedString,
        modifier: Modifier = Modifier,
        supporting: String? = null,
        overline: String? = null,
        trailing: String? = null,
        leading: AnnotatedString? = null,
        onClick: (@Composable (ListItemVisual) -> Unit)?,
        size: ListItemSize? = null,
        extra: (@Composable (ListItemTrailingScope) -> Unit)?
    ) {
        val primaryTag = buildTestTag(supporting, trailing, "list_item_primary_text")
        val secondaryTag = buildTestTag(overline, trailing, "list_item_secondary_text")
        val visual = ListItemVisual()
        val trailingScope = ListItemTrailingScope()
        val body = @Composable {
            // The stacked subtitle layout is used only when leading, onClick and size Small are
            // all present. Every other combination falls back to the row layout.
            if (leading != null && onClick != null && size == ListItemSize.Small) {
                ListItemWithSubtitle(visual, headline, leading, primaryTag, secondaryTag, onClick)
            } else {
                ListItemWithOverline(visual, headline, leading, primaryTag, secondaryTag, onClick)
            }
        }
        // A list item gets the theme minimum height only when leading is absent and size is not
        // Standard. Otherwise it uses a fixed 56.dp minimum.
        val minHeight = if (leading == null && size != ListItemSize.Standard) {
            LocalAppDimensions.current.listItemMinHeight
        } else {
            56.dp
        }
        // extra is emitted after body inside the same Layout, so the Container policy receives it
        // as the last measurable.
        LayoutBox(modifier.defaultMinSize(minHeight = minHeight)) {
            body()
            extra?.invoke(trailingScope)
        }
    }

    @Composable
    fun ListItem(
        item: ListItemData,
        modifier: Modifier = Modifier,
        padding: Dp = 0.dp
    ) {
        val colors = item.colors ?: defaultListItemColors()
        val headlineStyle = LocalAppTypography.current.body
        val headline = buildAnnotatedString {
            withStyle(headlineStyle.toParagraphStyle()) {
                withStyle(
                    headlineStyle.toSpanStyle().copy(
                        color = if (item.enabled) colors.headlineColor else colors.disabledHeadlineColor
                    )
                ) {
                    append(item.primaryText)
                }
            }
        }
        val supporting = item.secondaryText?.let { secondaryText ->
            val supportingStyle = LocalAppTypography.current.caption
            buildAnnotatedString {
                withStyle(supportingStyle.toParagraphStyle()) {
                    withStyle(
                        supportingStyle.toSpanStyle().copy(
                            color = if (item.enabled) colors.supportingColor else colors.disabledSupportingColor
                        )
                    ) {
                        append(secondaryText)
                    }
                }
            }
        }
        val leading: (@Composable (ListItemVisual) -> Unit)? =
            if (item.labelSource == null) null else { visual -> ListItemLeading(visual, item, colors) }
        // Size Small applies only when a label source exists. Otherwise null leaves the choice to
        // ListItemContent.
        val size = if (item.labelSource == null) null else ListItemSize.Small
        val trailing: (@Composable (ListItemTrailingScope) -> Unit)? =
            if (item.metaContent == null) null else { scope -> ListItemTrailing(scope, item, colors) }
        val onClick = item.onClick
        // The click handler is applied before padding, so the padded margin is part of the click
        // target. fillMaxWidth comes last.
        ListItemContent(
            headline,
            (if (onClick != null) modifier.clickable(enabled = item.enabled, onClick = onClick) else modifier)
                .padding(horizontal = padding)
                .fillMaxWidth(),
            item.primaryTextTestTag,
            item.secondaryTextTestTag,
            item.contextPrefixTestTag,
            supporting,
            leading,
            size,
            trailing
        )
    }

    @Composable
    fun ListItemDetails(
        primaryText: String,
        modifier: Modifier = Modifier,
        secondaryText: String? = null,
        labelSource: LabelSource? = null,
        item: Item? = null,
        enabled: Boolean = true,
        colors: ItemColors? = null,
        onClick: (() -> Unit)? = null,
        padding: Dp = 0.dp,
        primaryTextTag: String? = null,
        secondaryTextTag: String? = null,
        testTag: String? = null
    ) {
        ListItem(
            ListItemData(
                primaryText,
                secondaryText,
                labelSource,
                item,
                enabled,
                colors,
                primaryTextTag,
                secondaryTextTag,
                testTag,
                onClick
            ),
            modifier,
            padding
        )
    }



    @Composable
    fun ListItemWithOverline(
        visual: ListItemVisual,
        headline: AnnotatedString,
        supporting: AnnotatedString?,
        overline: String,
        subtitle: String,
        content: (@Composable (ListItemVisual) -> Unit)?
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.spacing)) {
            if (content != null) {
                Box(
                    modifier = (if (supporting != null) {
                        Modifier.padding(vertical = LocalAppDimensions.current.spacing)
                    } else {
                        Modifier.align(Alignment.CenterVertically)
                    }).size(40.dp)
                ) {
                    content(visual)
                }
            }
            Column(
                modifier = Modifier
                    .padding(vertical = LocalDimensions.current.extraSmall)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Center
            ) {
                // The headline is limited to one line, while the supporting text below may wrap
                // and only ellipsizes at its bound.
                AppText(
                    headline,
                    Modifier.testTag(overline),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                if (supporting != null) {
                    AppText(
                        supporting,
                        Modifier.testTag(subtitle),
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }

    @Composable
    fun ListItemWithSubtitle(
        visual: ListItemVisual,
        headline: AnnotatedString,
        supporting: AnnotatedString,
        overline: String,
        subtitle: String,
        content: @Composable (ListItemVisual) -> Unit
    ) {
        // Children are emitted as icon, headline, then supporting text, and the Stacked policy
        // receives them as measurables in that order.
        Layout(
            content = {
                content(visual)
                AppText(
                    headline,
                    Modifier.wrapContentHeight().testTag(overline),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                AppText(
                    supporting,
                    Modifier.wrapContentHeight().testTag(subtitle),
                    overflow = TextOverflow.Ellipsis
                )
            },
            modifier = Modifier.padding(vertical = 8.dp),
            measurePolicy = ListItemMeasurePolicy.Stacked
        )
    }

    @Composable
    fun SingleLineListItem(
        visual: ListItemVisual,
        headline: AnnotatedString,
        text: String,
        content: @Composable (ListItemVisual) -> Unit
    ) {
        // The icon and the single-line headline are centered vertically and spaced by the theme
        // spacing.
        Row(
            modifier = Modifier.padding(vertical = LocalAppDimensions.current.spacing),
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content(visual)
            AppText(
                headline,
                Modifier.testTag(text),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }


    /** A list row of one title with a trailing item (the account panel's action rows): the title is the primary text. */
    @Composable
    fun ListItemDetails(modifier: Modifier = Modifier, title: String, onClick: () -> Unit, trailing: Item) {
        ListItemDetails(primaryText = title, modifier = modifier, item = trailing, onClick = onClick)
    }
}

/** The list rows' default colours ([ItemColorDefaults]). */
@Composable
fun defaultListItemColors(): ItemColors = ItemColorDefaults.colors()

/** The headline's colour (the primary colour). */
val ItemColors.headlineColor: Color get() = Color(primaryColor.toULong())

/** The headline's colour when the row is disabled. */
val ItemColors.disabledHeadlineColor: Color get() = Color(disabledPrimaryColor.toULong())

/** The supporting text's colour (the secondary colour). */
val ItemColors.supportingColor: Color get() = Color(secondaryColor.toULong())

/** The supporting text's colour when the row is disabled. */
val ItemColors.disabledSupportingColor: Color get() = Color(disabledSecondaryColor.toULong())
