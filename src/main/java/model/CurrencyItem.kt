package model

/** A currency that the wallbox tariff wizard offers, as the tariff service lists it. */
typealias CurrencyItem = app.kola.KolaCurrency
