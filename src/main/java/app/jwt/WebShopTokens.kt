package app.jwt

/** The web shop token of a share link: no calling page, the car ([vehicles]), issued at [iat] (epoch seconds), for [partNum]. */
fun WebShopTokenData(vehicles: WebShopVehicleData, iat: Long, partNum: String?): WebShopTokenData =
    WebShopTokenData(callingPage = null, vehicles = vehicles, iat = iat, partNum = partNum)
