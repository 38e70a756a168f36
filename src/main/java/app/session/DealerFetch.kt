/*
 * Fetches one dealer by its ID through the service context's DealersApi.
 */
package app.session

import cz.prinenix.api.bff_dealers.v2.DealersApi

suspend fun DealerFetch(service: ServiceContext, dealerId: String) = service.settings.loadFirst<DealersApi>().getDealer(dealerId)
