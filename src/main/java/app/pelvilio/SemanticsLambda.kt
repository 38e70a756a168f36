/*
 * Sets the ConstraintLayout designInfoProvider semantics property of a receiver to a stored
 * Measurer, as a one-argument lambda that can serve as a semantics block. The Suppress list
 * silences Kotlin's visibility and exposed-type checks so the file can reference those
 * declarations. Every semanticsId, including the else branch, performs the same assignment, so the
 * id does not change the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package app.pelvilio

import androidx.constraintlayout.compose.Measurer as x_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

/**
 * properties is the Measurer handed to each receiver, and semanticsId only selects a branch of the
 * when; Lambda(1) records an arity of one.
 */
class SemanticsLambda(val properties: x_2, val semanticsId: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * p1 must be a SemanticsPropertyReceiver, otherwise the cast throws ClassCastException before
     * any property is set.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.semanticsId) {

            // Ids 0 through 17 each have their own branch, yet each writes the same Measurer to
            // the same property of whichever receiver is passed in.
            0 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                // Returning Unit satisfies the Function1<Any?, Any?> signature, which expects an
                // Any? result.
                return Unit
            }

            1 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                return Unit
            }

            2 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                return Unit
            }

            3 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                return Unit
            }

            4 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                return Unit
            }

            5 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                return Unit
            }

            6 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                return Unit
            }

            7 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                return Unit
            }

            8 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                return Unit
            }

            9 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                return Unit
            }

            10 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                return Unit
            }

            11 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                return Unit
            }

            12 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                return Unit
            }

            13 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                return Unit
            }

            14 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                return Unit
            }

            15 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                return Unit
            }

            16 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                return Unit
            }

            17 -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                return Unit
            }

            else -> {
                (p1 as SemanticsPropertyReceiver).designInfoProvider = this.properties
                // Negative ids and ids of 18 or more land here and still assign the Measurer.
                return Unit
            }
        }
    }
}
