package loyaltydata

import loyalty.model.LoyaltyProduct

/** The loyalty products offered and the one the user picked for the trip. */
class LoyaltyRepository(val products: List<LoyaltyProduct>) {
    var selectedProduct: LoyaltyProduct? = null
}

/** Holds the loyalty data the route planner reads. */
class LoyaltyStore(val data: LoyaltyRepository)
