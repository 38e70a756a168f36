/*
 * Each instance builds its own Pu.s_2 from c0_2.d into field a.
 */
package app.schema;

public final class d0_2 {
    public final Pu.s_2 a = new Pu.s_2(c0_2.d);
}
