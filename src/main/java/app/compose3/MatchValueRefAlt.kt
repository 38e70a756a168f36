/*
 * The same reference to MatchResult.value as MatchValueRef; get fails with ClassCastException on
 * any receiver that is not a MatchResult.
 */
package app.compose3

import kotlin.jvm.internal.PropertyReference1Impl

object MatchValueRefAlt : PropertyReference1Impl(
    MatchResult::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as MatchResult).value
    }
}
