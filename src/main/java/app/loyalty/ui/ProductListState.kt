package app.loyalty.ui

import app.state5.Listener

/**
 * Defaults give an empty list with data treated as available.
 */
internal data class ProductListState(
    val products: List<Product> = emptyList(),
    val isDataUnavailable: Boolean = false
) : Listener
