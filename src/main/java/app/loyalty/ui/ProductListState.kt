package app.loyalty.ui

import app.state5.Listener

/**
 * Defaults give an empty list with data treated as available.
 */
internal data class ProductListState(
    val products: List<Product> = emptyList(),
    val isDataUnavailable: Boolean = false
) : Listener
{
    /**
     * Java's form of the defaulted constructor, mask first: a bit set in [defaultsMask]
     * (1 products, 2 isDataUnavailable) gives that field its default.
     */
    constructor(defaultsMask: Int, products: List<Product>?, isDataUnavailable: Boolean) : this(
        if (defaultsMask and 1 != 0 || products == null) emptyList() else products,
        defaultsMask and 2 == 0 && isDataUnavailable,
    )
}
