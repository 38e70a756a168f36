package app.pelvilio

import C1.x_2
import C1.z_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

/**
 * Every semanticsId runs the same call, passing p1 and properties to z_2.a, so the id never
 * changes behaviour here.
 */
class SemanticsLambda(val properties: x_2, val semanticsId: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Any p1 that is not an h1.k throws ClassCastException, whatever the id.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.semanticsId) {

            0 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            1 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            2 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            3 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            4 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            5 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            6 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            7 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            8 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            9 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            10 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            11 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            12 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            13 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            14 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            15 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            16 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            17 -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }

            else -> {
                z_2.a(p1 as h1.k, this.properties)
                return Unit
            }
        }
    }
}
