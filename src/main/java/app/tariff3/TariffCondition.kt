/*
 * Describes one tariff condition row, where each show flag pairs with subCaption or description.
 */
package app.tariff3

data class TariffCondition(
    val caption: String,
    val subCaption: String,
    val showSubCaption: Boolean,
    val value: String,
    val description: String,
    val showDescription: Boolean
)
