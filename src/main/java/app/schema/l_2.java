/*
 * Builds one Pu.l_2 and three Pu.w_2 at class load; the three differ only in accessor and the two
 * integers after it.
 */
package app.schema;

public abstract class l_2 {
    public static final Pu.l_2 a = new Pu.l_2(new Pu.s_2(k.d), null, 14);
    public static final Pu.w_2 b = new Pu.w_2(new Pu.s_2(j.d), 1, 12, null, null, 56);
    public static final Pu.w_2 c = new Pu.w_2(new Pu.s_2(h_2.d), 1, 31, null, null, 56);
    public static final Pu.w_2 d = new Pu.w_2(new Pu.s_2(i_2.d), 1, 7, null, null, 56);
}
