package app.layout

import androidx.glance.layout.EmittableBox

/**
 * Stateless, so the single Instance is shared; each call returns a new EmittableBox.
 */
class BoxFactory private constructor() : Function0<EmittableBox> {
    override fun invoke(): EmittableBox {
        return EmittableBox()
    }

    companion object {
        val Instance: Function0<EmittableBox> = BoxFactory()
    }
}
