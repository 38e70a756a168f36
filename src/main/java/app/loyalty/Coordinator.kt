package app.loyalty

import app.servicedetail.Catalog

/**
 * Service catalogue and loyalty request status of the reward detail.
 */
class Coordinator(val catalog: Catalog, val status: OperationRequestStatus)
