/*
 * Hands each loyaltyRepo flow value to applyLoyalty as it arrives.
 */
package app.checkout2

import app.action3.FlowHelper

private suspend fun CheckoutViewModel.collectLoyaltyFlow() = FlowHelper.toFlow(loyaltyRepo).collect { applyLoyalty(it) }
