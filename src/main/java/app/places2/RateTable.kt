/*
 * A rate table made of an eligibility rule, an optional maximum stay and a list of rate periods.
 */
package app.places2

import kotlin.time.Duration
import app.timing.MaxStay

data class RateTable(val eligibility: Eligibility, val maxStay: MaxStay?, val periods: List<Any>)
