package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.R
import app.listitem.ListItemSize
import app.textfield.BackItem
import app.textfield.ItemColors
import app.textfield.ListItem
import app.textfield.ListItemData
import app.theme2.Dimensions
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.theme2.Typography

/*
 * The list, bar and button pieces of the charging filter screen (app.ui.compose3.ChargingFilterScreenKt) under the
 * names it imports, over the design system's own rows, dividers, top bar and buttons.
 */

/** The theme's dimensions where the screen reads them ([LocalDimensions]). */
@Composable
fun currentDimensions(): Dimensions = LocalDimensions.current

/** The theme's typography where the screen reads it ([LocalTypography]). */
@Composable
fun currentTypography(): Typography = LocalTypography.current

/** The list rows' default colours ([defaultListItemColors]). */
@Composable
fun listItemColors(): ItemColors = defaultListItemColors()

/** A divider between list rows ([ListDivider]). */
@Composable
fun AppDivider(modifier: Modifier = Modifier) = ListDivider(modifier)

/** A list row drawn from its data ([WelviViaList.ListItem]) with [modifier]. */
@Composable
fun AppListItem(item: ListItemData, modifier: Modifier = Modifier) = ListItem(item, modifier)

/** A top bar without a title whose back arrow calls [onBack]. */
@Composable
fun AppTopBar(onBack: () -> Unit, modifier: Modifier = Modifier) =
    app.textfield.AppTopBar(navigation = BackItem(onClick = onBack), modifier = modifier)

/** A filter's bottom buttons: apply (the primary action, [onApply]) beside clear ([onClear]). */
@Composable
fun FilterButtons(onApply: () -> Unit, onClear: () -> Unit, modifier: Modifier = Modifier) {
    val padding = LocalDimensions.current.screenPadding
    Row(
        modifier.fillMaxWidth().padding(padding),
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.small),
    ) {
        SecondaryButton(stringResource(R.string.filter_clear), onClear, Modifier.weight(1f))
        PrimaryButton(stringResource(R.string.filter_apply), onApply, Modifier.weight(1f))
    }
}

/**
 * A list row of styled texts: [leadingContent] at its start, the [title] over the optional [subtitle], then
 * [trailingContent] at its end; a [ListItemSize.Small] row is lower than a standard one.
 */
@Composable
fun StyledListItem(
    title: AnnotatedString,
    subtitle: AnnotatedString?,
    leadingContent: @Composable () -> Unit,
    size: ListItemSize,
    trailingContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier.fillMaxWidth().heightIn(min = if (size == ListItemSize.Small) 56.dp else 72.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent()
        Spacer(Modifier.width(LocalDimensions.current.medium))
        Column(Modifier.weight(1f).padding(vertical = LocalDimensions.current.small)) {
            Text(title)
            if (subtitle != null) {
                Text(subtitle)
            }
        }
        trailingContent()
    }
}
