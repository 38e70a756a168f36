package app.layout

import androidx.glance.layout.EmittableColumn

/**
 * Stateless, so the single Instance is shared; each call returns a new EmittableColumn.
 */
class ColumnFactory private constructor() : Function0<EmittableColumn> {
    override fun invoke(): EmittableColumn {
        return EmittableColumn()
    }

    companion object {
        val Instance: Function0<EmittableColumn> = ColumnFactory()
    }
}
