package app.theme2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The role names that screens read the theme's dimensions by, each one of the dimension steps.

val Dimensions.spacingExtraSmall: Dp get() = extraSmall
val Dimensions.spacingSmall: Dp get() = small
val Dimensions.spacingMedium: Dp get() = medium
val Dimensions.spacingLarge: Dp get() = large
val Dimensions.spacingExtraLarge: Dp get() = extraLarge

val Dimensions.paddingSmall: Dp get() = small
val Dimensions.paddingMedium: Dp get() = medium
val Dimensions.paddingLarge: Dp get() = large

val Dimensions.xxLarge: Dp get() = huge

/** A screen's horizontal inset, by its other names. */
val Dimensions.horizontalPadding: Dp get() = screenPadding
val Dimensions.screenHorizontal: Dp get() = screenPadding
val Dimensions.screenEdge: Dp get() = screenPadding

/** The gap above a screen's first and below its last content. */
val Dimensions.screenTop: Dp get() = medium
val Dimensions.screenBottom: Dp get() = medium
val Dimensions.screenTopPadding: Dp get() = medium
val Dimensions.screenBottomPadding: Dp get() = medium
/** The vertical inset of a block's content, above and below it. */
val Dimensions.verticalPadding: Dp get() = medium

/** The gap between a screen's sections and between the lines of one block. */
val Dimensions.sectionSpacing: Dp get() = mediumLarge
val Dimensions.contentSpacing: Dp get() = small
val Dimensions.bottomSpacing: Dp get() = medium

/** The part of a bottom inset that a card's own bottom padding already covers. */
val Dimensions.bottomInset: Dp get() = medium

/** The horizontal inset of a list row's content (the screen's edge padding). */
val Dimensions.listItemHorizontal: Dp get() = screenPadding

/** The least height of a tappable row and the least width of a button (Material's touch target and a narrow button). */
val Dimensions.rowMinHeight: Dp get() = 48.dp
val Dimensions.listItemMinHeight: Dp get() = 56.dp
val Dimensions.minButtonWidth: Dp get() = 120.dp

/** A list row's content insets (Material's list item: 16 dp at the sides, 8 dp above and below). */
val Dimensions.itemHorizontal: Dp get() = medium
val Dimensions.itemVertical: Dp get() = small

/** The second padding step, above [Dimensions.padding]: a detail page's side inset. */
val Dimensions.padding2: Dp get() = mediumLarge

/** Fixed steps by their size, as some screens name them. */
val Dimensions.space12: Dp get() = 12.dp
val Dimensions.space16: Dp get() = medium
val Dimensions.space20: Dp get() = 20.dp

/** The gap between a title and the text under it. */
val Dimensions.textSpacing: Dp get() = extraSmall

/** The gap above a block's button. */
val Dimensions.buttonSpacing: Dp get() = medium
