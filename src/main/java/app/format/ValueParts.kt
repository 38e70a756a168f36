package app.format

import app.compose3.getNonNumbers
import app.compose3.getNumbers

/** The number of a formatted value ("12.5" of "12.5 kWh"); empty for no value. */
fun numberPart(text: String?): String = getNumbers(text.orEmpty())

/** The unit of a formatted value ("kWh" of "12.5 kWh"); empty for no value. */
fun unitPart(text: String?): String = getNonNumbers(text.orEmpty())
