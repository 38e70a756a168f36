package app.textfield

/** A label's text size under the name the licence label uses: the badge sizes (StatusBadge). */
typealias TextStyles = BadgeSize
