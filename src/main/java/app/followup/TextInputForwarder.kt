/*
 * Turns each string it receives into a LinkClick carrying the tariff's id and hands it to the
 * callback.
 */
package app.followup

import app.subscription2.OnLinkClicked as LinkClick
import app.subscription2.Tariff
import kotlin.jvm.functions.Function1

class TextInputForwarder(
    @JvmField val callback: Function1<Any?, Any?>,
    @JvmField val tariff: Tariff,
    @JvmField val index: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        callback.invoke(LinkClick(p1 as String, tariff.tariffId))
        return Unit
    }
}
