/*
 * One entry of the session list: its PaymentType, month and optional session.
 */
package app.dispatch5

import app.fuel.FuelingSession
import java.time.YearMonth

internal data class SessionItem(val itemType: PaymentType, val yearMonth: YearMonth?, val session: FuelingSession?)
