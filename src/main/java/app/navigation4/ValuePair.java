/*
 * Holds one cm.a_2 and one we.r_2 together in final fields.
 */
package app.navigation4;

public final class ValuePair {
    public final cm.a_2 first;
    public final we.r_2 second;

    public ValuePair(cm.a_2 first, we.r_2 second) {
        this.first = first;
        this.second = second;
    }
}
