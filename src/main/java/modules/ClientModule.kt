package modules

import cz.prinenix.api.bff.v1.infrastructure.ApiClient

/** Holds the backend API client that the client provider hands out. */
class ClientModule(@JvmField val client: ApiClient)
