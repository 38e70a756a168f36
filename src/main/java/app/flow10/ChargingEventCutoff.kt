package app.flow10

import app.charging8.ChargingViewModel
import java.time.OffsetDateTime

/** The store [ChargingRepository] applies charging events against (Koin hands out a [StateHolder]). */
typealias ViewModelHost = StateHolder

/**
 * The capture time of the last charging event applied to the stored charging state: the store is the charging
 * view model, which forgets it when it is cleared.
 */
var StateHolder.lastCapturedTime: OffsetDateTime?
    get() = (this as ChargingViewModel).capturedTime
    set(value) {
        (this as ChargingViewModel).capturedTime = value
    }
