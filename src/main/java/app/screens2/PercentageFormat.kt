package app.screens2

import app.measure.Percentage

/** A whole percentage as text, e.g. 80 gives "80%". */
fun formatPercentage(percentage: Percentage): String = "${percentage.percentage}%"
