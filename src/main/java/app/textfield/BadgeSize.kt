package app.textfield

/** The size of a badge: its text style and inner padding (StatusBadge, TextStyleComponents.badge). */
enum class BadgeSize {
    Small,
}
