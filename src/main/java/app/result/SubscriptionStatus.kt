package app.result

import app.zensania.ProductInactive
import app.zensania.ProductState
import app.zensania.ProductStatus

/**
 * The charging (Zensania) subscription as the services screen reads it from the subscription flow
 * (app.zensania.SubscriptionFlowProvider emits it inside a SuccessResult).
 */
typealias KeyStatus = ProductState

/** The subscription's state: inactive, active or expired. */
val ProductState.status: ProductStatus get() = flag

/**
 * No usable subscription: what a missing, failed or still loading status counts as. It is the inactive product, which
 * the charging plan's card shows with the same text as a missing status (ScreenHelpers.buildZensaniaItems).
 */
val SubscriptionUnavailable: ProductStatus get() = ProductInactive
