package app.ui.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.R
import app.design.NavigationTopBar
import app.textfield.BackItem
import app.theme2.Dimensions
import app.theme2.SemanticColors
import app.theme2.TypographyDefaults

/*
 * The parts that the message centre (MessagesScreen) draws with and that exist nowhere under the names it calls.
 */

/**
 * The message centre's top bar: the "Messages" title and the back button, which calls [onGoBack]. [kind] is the
 * bar's variant as the screen passes it (1: with the back button, the only one the message centre uses).
 */
@Composable
fun PaddingInfo(kind: Int, onGoBack: () -> Unit) {
    NavigationTopBar(stringResource(R.string.messages_title), BackItem(onClick = onGoBack))
}

/** A message row's horizontal inset: the theme's list padding. */
val Dimensions.horizontal: Dp get() = listPadding

/** A message row's vertical inset, and the gap between its image and its texts: the theme's item spacing. */
val Dimensions.vertical: Dp get() = itemSpacing

/** A message's title text: the theme typography's title style. */
val SemanticColors.titleStyle: TextStyle
    @Composable get() = TypographyDefaults.style.current.titleStyle

/** A message's body text: the theme typography's body style. */
val SemanticColors.bodyStyle: TextStyle
    @Composable get() = TypographyDefaults.style.current.bodyStyle

/** A message's send date: the theme typography's small body style. */
val SemanticColors.dateStyle: TextStyle
    @Composable get() = TypographyDefaults.style.current.bodySmall
