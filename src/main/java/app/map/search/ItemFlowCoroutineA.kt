/*
 * Collects the banner flow built from Unit into a map event collector.
 */
package app.map.search

import flow.ServiceBannerHandler

suspend fun itemFlowA(remoteMessagingService: ServiceBannerHandler, viewModel: MapViewModel) =
    remoteMessagingService.bannerFlow(Unit).collect(MapEventCollector(viewModel, 3))
