package app.screens2

import app.measure.Percentage

/** [Percentage.formatPercent] for callers that pass the percentage as an argument. */
fun formatPercent(percentage: Percentage): String = percentage.formatPercent()
