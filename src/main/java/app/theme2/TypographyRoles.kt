package app.theme2

import androidx.compose.ui.text.TextStyle

// The short role names that screens read the theme's text styles by, each the Material 3 style of
// that role in its middle size (caption and description: the small body style).

val Typography.headline: TextStyle get() = headlineMedium

val Typography.title: TextStyle get() = titleMedium

val Typography.body: TextStyle get() = bodyMedium

val Typography.label: TextStyle get() = labelMedium

val Typography.caption: TextStyle get() = bodySmall

val Typography.description: TextStyle get() = bodySmall

/** Linked text sits in body copy, so it takes the body style. */
val Typography.link: TextStyle get() = bodyMedium

/** A section's heading inside a screen. */
val Typography.sectionTitle: TextStyle get() = titleSmall

/** A screen's or a filter group's heading. */
val Typography.heading: TextStyle get() = titleLarge

/** The main text of an item (a name): the body style. */
val Typography.primary: TextStyle get() = bodyMedium

/** The least prominent text of an item (a description under a name): the small label style. */
val Typography.tertiary: TextStyle get() = labelMedium

/** Body text in bold: the style of body size and line height in the bold weight. */
val Typography.bodyStrong: TextStyle get() = headlineMedium

/** A second-level screen title: the smallest display style. */
val Typography.title2: TextStyle get() = displaySmall

/** The second body style (Material's body2): the regular body text. */
val Typography.bodyText2: TextStyle get() = bodyMedium

/** A 20 sp heading (a detail page's title): the large title style. */
val Typography.h20: TextStyle get() = titleLarge

/** The main text of a block (a note's title beside its icon): the body style, as [primary]. */
val Typography.primaryText: TextStyle get() = bodyMedium

/** A section's subtitle (the plug-and-charge screen's list title): the title role, titleMedium. */
val Typography.subtitle: TextStyle get() = titleMedium
