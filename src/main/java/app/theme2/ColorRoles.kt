package app.theme2

import androidx.compose.ui.graphics.Color

// The role names that screens read the theme's colours by, each one of the semantic colours.
// The palette's text colour is tertiary (ThemeHelpers' 6th colour: white in the dark theme, 0xFF161718 in the light one;
// the titles and icons draw with it); onSurface is the screen's surface itself (white in the light theme),
// so no text or icon role takes it.

val SemanticColors.textPrimary: Color get() = tertiary

val SemanticColors.textSecondary: Color get() = onSurfaceVariant

/** Content on a surface that is switched off: the surface's content colour at Material's disabled alpha. */
val SemanticColors.onSurfaceDisabled: Color get() = tertiary.copy(alpha = 0.38f)

/** A good or active state (on, connected) takes the primary colour. */
val SemanticColors.positive: Color get() = primary

/** A bad or inactive state takes the error colour. */
val SemanticColors.negative: Color get() = error

/** The brand accent (checked controls, highlighted values) is the primary colour. */
val SemanticColors.accent: Color get() = primary

val SemanticColors.accentContainer: Color get() = primaryContainer

val SemanticColors.onAccent: Color get() = onPrimary

/** Switched-off controls and inactive values. */
val SemanticColors.disabled: Color get() = onSurfaceDisabled

/** A warning state (attention needed, not an error) takes the tertiary colour. */
val SemanticColors.statusWarning: Color get() = tertiary

/** A selected or checked control's fill is the primary colour. */
val SemanticColors.selected: Color get() = primary

/** The small box behind a "current / total" page counter (the raised surface, under the text colour). */
val SemanticColors.counterBackground: Color get() = surfaceVariant

/** Captions and other secondary small text. */
val SemanticColors.captionText: Color get() = onSurfaceVariant

/** Icons drawn on a surface. */
val SemanticColors.icon: Color get() = tertiary

/** Outlines of unchecked controls and dividers. */
val SemanticColors.border: Color get() = outline

/** Text of a switched-off control. */
val SemanticColors.textDisabled: Color get() = onSurfaceDisabled

/** Icons in their usual (not highlighted) state. */
val SemanticColors.iconDefault: Color get() = icon

/** A succeeded or completed state takes the positive colour. */
val SemanticColors.success: Color get() = positive

/** Text that reports an error (a service that is overdue). */
val SemanticColors.textError: Color get() = error

/** Text that warns (a due date that has passed). */
val SemanticColors.textWarning: Color get() = statusWarning

/** The text of a badge, drawn on the badge's filled container. */
val SemanticColors.badgeContent: Color get() = onPrimary

/** A banner's background (the manuals screen's info banner): the secondary container colour. */
val SemanticColors.bannerBackground: Color get() = secondaryContainer

/** The colour of a plain icon (the trailing icon of a selected description row). */
val SemanticColors.iconPrimary: Color get() = icon

/** Dividers between rows and the lines joining a route's stops (the border colour, as above). */
val SemanticColors.divider: Color get() = border

/** A card's fill: the raised surface (surfaceVariant: 0xFF232425 dark, 0xFFF1F1F1 light), under the text colour. */
val SemanticColors.cardBackground: Color get() = surfaceVariant

/** A critical state (an empty or low battery, a silent load that needs attention) takes the error colour. */
val SemanticColors.critical: Color get() = error

/** Tertiary text (footnotes under a field): the secondary text's grey (the outline is a divider's faint grey). */
val SemanticColors.textTertiary: Color get() = onSurfaceVariant

/** Informative notes and their icon: the primary colour. */
val SemanticColors.info: Color get() = primary

/** Secondary icons (beside a card's secondary text): the on-surface-variant colour. */
val SemanticColors.iconSecondary: Color get() = onSurfaceVariant

/** Content (text and icons) drawn on a surface: the palette's text colour. */
val SemanticColors.content: Color get() = tertiary

/** High-emphasis text and icons on the screen's background (a plan's checkmark rows). */
val SemanticColors.textBackHigh: Color get() = tertiary

/** Neutral secondary text on a medium container (a note's body): the on-surface-variant colour. */
val SemanticColors.neutralOnMediumContainer: Color get() = onSurfaceVariant
