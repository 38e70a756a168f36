/*
 * BaseValuesState passed named arguments with nothing overridden, so it adds no behaviour of its
 * own.
 */
package app.di.modules5

import meb.data.MEBStateValues
import parking.DriveState

class SimpleValuesState(
    current: DriveState,
    values: MEBStateValues
) : BaseValuesState(
    scenario = current,
    values = values
)
