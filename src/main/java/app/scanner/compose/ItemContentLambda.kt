/*
 * Adapts a two-argument composable content lambda to a three-argument call, where the second
 * argument is the composer and the third is the changed flags. Kinds 0 to 2 first check the flags
 * and may skip. Otherwise they emit content with a 32.0f spacer after it (kind 0), a 20.0f spacer
 * before it (kind 1) or 32.0f spacers on both sides (kind 2). Any other kind emits content with no
 * spacers and no skip check.
 */
package app.scanner.compose

import U.t_2
import app.ui9.G4_2
import u0.o_2
import u0.r_2

/**
 * Wraps composable content for lazy list items (kinds 0 to 2, with spacers around it)
 * and for AnimatedVisibility (any other kind).
 */
class ItemContentLambda(
    content: C0.f_2,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Typed as Function2 so invoke can pass the composer and a flags int, and content always
     * receives 0 as its flags here.
     */
    @JvmField
    val content: Function2<o_2, Int, Any?> = content

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (this.kind) {
            0 -> {
                val itemScope: androidx.compose.foundation.lazy.a_2 = p1 as androidx.compose.foundation.lazy.a_2
                val composer: o_2 = p2 as o_2
                val changed: Int = (p3 as Number).toInt()
                var composerImpl: r_2? = null
                // Only the pattern 16 under mask 17 allows skipping. With changed = 16 the test
                // holds, and if composerImpl.A() is true, P() runs and nothing is emitted. With
                // changed = 17 or 0 the test fails, so content is always emitted.
                if ((changed and 17) == 16) {
                    composerImpl = composer as r_2
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                val changedFlags: Int = 0
                this.content.invoke(composer, changedFlags)
                G4_2.r(
                    androidx.compose.foundation.layout.d_2.e(
                        G0.j.d,
                        32.0f,
                    ), composer,
                )
            }

            1 -> {
                val itemScope: androidx.compose.foundation.lazy.a_2 = p1 as androidx.compose.foundation.lazy.a_2
                val composer: o_2 = p2 as o_2
                val changed: Int = (p3 as Number).toInt()
                var composerImpl: r_2? = null
                if ((changed and 17) == 16) {
                    composerImpl = composer as r_2
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                // Kind 1 puts its spacer before content, the reverse of kind 0.
                G4_2.r(
                    androidx.compose.foundation.layout.d_2.e(
                        G0.j.d,
                        20.0f,
                    ), composer,
                )
                val changedFlags: Int = 0
                this.content.invoke(composer, changedFlags)
            }

            2 -> {
                val itemScope: androidx.compose.foundation.lazy.a_2 = p1 as androidx.compose.foundation.lazy.a_2
                val composer: o_2 = p2 as o_2
                val changed: Int = (p3 as Number).toInt()
                var composerImpl: r_2? = null
                if ((changed and 17) == 16) {
                    composerImpl = composer as r_2
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                G4_2.r(
                    androidx.compose.foundation.layout.d_2.e(
                        G0.j.d,
                        32.0f,
                    ), composer,
                )
                val changedFlags: Int = 0
                this.content.invoke(composer, changedFlags)
                G4_2.r(
                    androidx.compose.foundation.layout.d_2.e(
                        G0.j.d,
                        32.0f,
                    ), composer,
                )
            }

            else -> {
                (p1 as t_2)
                // This branch has no skip check, so content is emitted on every call.
                val composer: o_2 = p2 as o_2
                ((p3 as Number).toInt())
                val changedFlags: Int = 0
                this.content.invoke(composer, changedFlags)
            }
        }
        return
    }
}
