/*
 * Kotlin's one-argument function type, with Object as both its argument and its result.
 */
package app.functions;

import kotlin.Function;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object invoke(Object p1);
}
