/*
 * A two-argument function object that ignores its first argument and passes the second's position
 * index, position offset and count to p_2.j.
 */
package compose.saver

import D0.d_2
import Yt.p_2
import kotlin.jvm.internal.Lambda

class SaverListLambda(arity: Int) : Lambda<Any?>(arity), Function2<d_2, ContractSource, Any?> {
    override fun invoke(p1: d_2, p2: ContractSource): Any? = p_2.j(
        p2.position.index(),
        p2.position.offset(),
        p2.count(),
    )

    companion object {
        @JvmField
        val instance = SaverListLambda(2)
    }
}
