package checks

import app.data.remote.ApiRequester
import app.loader.Loader

/**
 * The discover news feed's data source, as app.velmetro.flow.DataFlowMapper loads the feed through it:
 * [dataSource] runs the feed's request, [apiLoader] gives the feed's API (cz.prinenix.api.bff.v1.DiscoverNewsApi,
 * the Loader that Koin registers under its name).
 */
class PermissionChecker(
    @JvmField val dataSource: ApiRequester,
    @JvmField val apiLoader: Loader,
)
