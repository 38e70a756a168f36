package app.charging4

/**
 * A row of the charging menu (charging history, cards, coupons, ...) that can be hidden without
 * being removed.
 */
interface MenuItem {
    val title: String
    val isVisible: Boolean
}
