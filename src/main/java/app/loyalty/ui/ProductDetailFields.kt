package app.loyalty.ui

// The product detail's fields under the names the service plan screen (app.command) reads them by.

/** The loaded product, or null while it is missing. */
val ProductDetailState.detail: ProductDetail? get() = productDetail

/** Whether the legal information button shows (the product has legal information). */
val ProductDetailState.showLegalInformation: Boolean get() = isLegalInfoButtonVisible

/** The product's picture address. */
val ProductDetail.image: String get() = imageUrl

/** The product's description text. */
val ProductDetail.desc: String get() = description

/** The product's benefits, one checkmark row each. */
val ProductDetail.description1: List<String> get() = benefits
