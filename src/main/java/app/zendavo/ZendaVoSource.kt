package app.zendavo

/**
 * What a connector card charges with (app.charging.ProductState): the station's id, the connector's icon, its price
 * per kWh and its blocking fee (the price per minute).
 */
typealias ZendaVoSource = app.charging.ProductState
