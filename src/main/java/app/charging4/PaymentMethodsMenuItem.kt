/*
 * Payment-methods menu entry; toString prints the short PaymentMethods label, not the class name.
 */
package app.charging4

internal data class PaymentMethodsMenuItem(
    override val title: String,
    override val isVisible: Boolean
) : MenuItem {
    override fun toString(): String = "PaymentMethods(title=$title, isVisible=$isVisible)"
}
