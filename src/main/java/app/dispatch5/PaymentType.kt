package app.dispatch5

/**
 * The kind of a row of the fueling session history ([SessionItem.itemType]): a month's header, or one session of
 * that month under it.
 */
internal enum class PaymentType {
    Header,
    Item,
}
