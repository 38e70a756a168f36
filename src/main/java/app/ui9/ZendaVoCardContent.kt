package app.ui9

/** What swiping a connector card starts charging with: the charging point's id and its product (StartChargingParams). */
typealias ZendaVoContent = charging.StartChargingParams
