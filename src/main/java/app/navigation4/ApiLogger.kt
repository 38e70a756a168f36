package app.navigation4

import app.deeplink5.ApiClient2
import app.flags3.FlagStore

/**
 * Holds the flag store whose flag tells when the first screen is drawn; the store is registered
 * as [ApiClient2], and the FlagStore is the only one.
 */
class ApiLogger(flagHolder: ApiClient2) {
    val flagStore: FlagStore = flagHolder as FlagStore
}
