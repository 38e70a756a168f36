/*
 * Kotlin function type taking three Object arguments and returning an Object.
 */
package app.functions;

import kotlin.Function;

public interface Action3 extends Function {
    Object invoke(Object p1, Object p2, Object p3);
}
