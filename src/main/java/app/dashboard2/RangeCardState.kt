package app.dashboard2

/**
 * The range card's content on the dashboard: one gauge (Single) or two side by side (Combined).
 */
sealed class RangeCardState
