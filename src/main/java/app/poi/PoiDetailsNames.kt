package app.poi

/** Whether the place has images to show (its [PoiDetails.images] list is not empty). */
val PoiDetails.hasImages: Boolean
    get() = images.isNotEmpty()

/** Whether the Zensania icon is shown for the place ([PoiDetails3.isZensaNiaIconVisible]). */
val PoiDetails3.isZensaniaIconVisible: Boolean
    get() = isZensaNiaIconVisible

/** Whether the connector group can be chosen ([ConnectorGroupSingle.enabled]). */
val ConnectorGroupSingle.isEnabled: Boolean
    get() = enabled
