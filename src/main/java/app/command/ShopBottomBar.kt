package app.command

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.loyalty.ui.ProductDetailState
import app.theme2.LocalDimensions

/**
 * The service plan screen's bottom bar: the order button, labelled with the product's order action
 * text, opens the shop through [onOpenShop]. Nothing shows until the product is loaded.
 */
@Composable
fun ShopBottomBar(state: ProductDetailState, onOpenShop: () -> Unit) {
    val detail = state.productDetail ?: return
    Button(
        onClick = onOpenShop,
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalDimensions.current.padding),
    ) {
        Text(text = detail.orderActionText)
    }
}
