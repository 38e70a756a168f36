package charging

/** The app navigator, which opens the charging profile screens. */
typealias ChargingNavigator = app.flags3.Navigator
