package app.layout

import androidx.glance.layout.EmittableRow

/**
 * Stateless, so the single Instance is shared; each call returns a new EmittableRow.
 */
class RowFactory private constructor() : Function0<EmittableRow> {
    override fun invoke(): EmittableRow {
        return EmittableRow()
    }

    companion object {
        val Instance: Function0<EmittableRow> = RowFactory()
    }
}
