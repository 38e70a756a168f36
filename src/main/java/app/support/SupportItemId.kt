package app.support

/**
 * The ways the support screen offers to reach the support team, in the order their labels are
 * read (getSupportLabel): chat, e-mail, phone.
 */
enum class SupportItemId {
    Chat,
    Email,
    Phone,
}
