/*
 * Renders SubscriptionsContent in the Compose preview with a fixed ProductListState, so the
 * product list layout can be viewed without a view model.
 */
package app.command

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.loyalty.ui.Product
import app.loyalty.ui.ProductListState
import app.screens2.SubscriptionsContent

/**
 * showBackground = true draws a plain background behind the composable in the preview pane.
 */
@Preview(showBackground = true)
@Composable
fun ServicePlansPreview() {
    Column {
        // The leading 2 is ProductListState's first positional argument; isDataUnavailable is set
        // to false alongside three products with fixed ids and titles.
        SubscriptionsContent(
            state = ProductListState(
                2,
                products = listOf(
                    Product(id =  "onlineserviceplans", title = "Service & Maintenance"),
                    Product(id =  "extendedwarranty", title = "Extended Warranty"),
                    Product(id =  "motorinsurance", title = "Motor Insurance")
                ),
                isDataUnavailable = false
            )
        )
    }
}
