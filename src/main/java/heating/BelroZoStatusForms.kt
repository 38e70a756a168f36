package heating

import app.timer2.Timer2

/** One reported error of the auxiliary heating (its type), as the stored status names it. */
typealias BelroZoError = BelroZoStatusError

/** One heating timer of the auxiliary heating (the list its timers' save sends), as the status holds them. */
typealias BelroZoTimer = Timer2
