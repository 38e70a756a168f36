package app.poi2

import app.places2.PlaceInfo

/** What the POI dependencies keep of their last load: the place last loaded by id (PlaceByIdLoader). */
class PoiData {
    @JvmField var place: PlaceInfo? = null
}
