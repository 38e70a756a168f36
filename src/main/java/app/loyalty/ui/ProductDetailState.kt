/*
 * Detail screen state; productDetail stays null until a product loads successfully.
 */
package app.loyalty.ui

import app.state5.ErrorInfo
import app.state5.Listener

data class ProductDetailState(
    val error: ErrorInfo?,
    val productDetail: ProductDetail?,
    val isLegalInfoButtonVisible: Boolean
) : Listener
