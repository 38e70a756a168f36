package routeplanner

import androidx.lifecycle.ViewModel
import app.state5.BaseViewModel
import app.state5.Listener
import events.eventFlow
import loyalty.model.LoyaltyProduct
import loyaltydata.LoyaltyStore

/** The route planner's loyalty step: picking a product stores it and fires [productSelectedEvents]. */
class LoyaltyViewModel(val store: LoyaltyStore) : ViewModel() {
    val loyaltyProducts: List<LoyaltyProduct> get() = store.data.products
    val productSelectedEvents = eventFlow()
}

data class RoutePlannerSetupState(val useGps: Boolean = false) : Listener

/** The route planner's setup screen: whether the trip starts at the GPS position. */
class RoutePlannerSetupViewModel : BaseViewModel<RoutePlannerSetupState>(RoutePlannerSetupState())
