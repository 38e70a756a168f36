package app.ui9

import app.poi.PayGasStationDetail

/** The station's distance as the photo strip shows it over the photos (null when it is not known). */
fun PayGasStationDetail.distanceLabel(): String? = distance
