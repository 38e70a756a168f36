package app.places2

import kotlin.time.Duration

/**
 * A null maxStay means this table sets no stay limit.
 */
data class RateTable(val eligibility: Eligibility, val maxStay: Duration?, val periods: List<Any>)
