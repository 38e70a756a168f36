package app.zensania

/**
 * A user's charging subscription product; [flag] tells whether it is inactive, active or expired.
 */
data class ProductState(val flag: ProductStatus)

/**
 * State of a subscription product. Active ([ProductFlag]) and expired ([ProductExpired]) products
 * carry the text shown for their state.
 */
sealed interface ProductStatus

/** The product is not active. */
data object ProductInactive : ProductStatus

/** The product is active. */
data class ProductFlag(val stateText: String) : ProductStatus

/** The product has expired. */
data class ProductExpired(val stateText: String) : ProductStatus
