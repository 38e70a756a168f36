package app.checkout

/**
 * The loyalty shop's product cache as the DI graph hands it out; [app.shop.loyalty.StatusStore]
 * implements it and its users cast to that.
 */
interface ItemDataSource
