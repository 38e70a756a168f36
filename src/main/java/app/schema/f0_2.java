/*
 * Builds three Pu.w_2 values at class load, each from its own accessor, all sharing one d0_2
 * instance.
 */
package app.schema;

public abstract class f0_2 {
    public static final Pu.w_2 a;
    public static final Pu.w_2 b;
    public static final Pu.w_2 c;

    static {
        d0_2 sharedField = new d0_2();
        Pu.s_2 hoursAccessor = new Pu.s_2(e0_2.d);
        a = new Pu.w_2(hoursAccessor, 0, 18, 0, sharedField, 8);
        Pu.s_2 minutesAccessor = new Pu.s_2(a0_2.d);
        // Same arguments as field a except the accessor and 59 in place of 18.
        b = new Pu.w_2(minutesAccessor, 0, 59, 0, sharedField, 8);
        Pu.s_2 secondsAccessor = new Pu.s_2(b0_2.d);
        c = new Pu.w_2(secondsAccessor, 0, 59, 0, sharedField, 8);
    }
}
