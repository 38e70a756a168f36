package app.servicedetail

/**
 * The service booking's selection store (the chosen service, its detail and the pending request);
 * ServiceDetailViewModel implements it and its users cast to it.
 */
interface ProfileStore
