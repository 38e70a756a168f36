package app.ui9

import androidx.compose.ui.Modifier

/**
 * The inset modifier of ModifierUtils.kt (its variant 5, [resourceTag]): tags the element with the
 * entry name of the resource [resId], which is also the text the element shows.
 */
fun Modifier.insetModifier(resId: Int): Modifier = resourceTag(resId)

/** The test tag of a button: the entry name of the string resource [resId] that labels it. */
fun Modifier.buttonTag(resId: Int): Modifier = resourceTag(resId)

/** The test tag of an input field: the entry name of the string resource [resId] that labels it. */
fun Modifier.inputTag(resId: Int): Modifier = resourceTag(resId)

/** The test tag of a link: the entry name of the string resource [resId] of its text. */
fun Modifier.linkTag(resId: Int): Modifier = resourceTag(resId)

/** The test tag of a text field: the entry name of the string resource [resId] of its label. */
fun Modifier.fieldTag(resId: Int): Modifier = resourceTag(resId)

/**
 * The test tag of a section that the overview screen pads horizontally: the entry name of the
 * string resource [resId] of its title.
 */
fun Modifier.padHorizontal(resId: Int): Modifier = resourceTag(resId)
