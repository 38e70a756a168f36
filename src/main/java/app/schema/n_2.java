/*
 * Fills one r_2 builder with a fixed sequence of steps at class load and keeps the j4_2.d result
 * as a, so the order of the steps decides that result.
 */
package app.schema;

import app.functions.Function1;

import app.screens2.j4_2;
import app.screens2.k4_2;
import app.screens2.p4_2;
import app.screens2.r4_2;

public abstract class n_2 {
    public static final s_2 a;

    static {
        // Reading p_2.b makes the JVM initialize p_2 before any builder step runs.
        p_2.b.getClass();
        r_2 builder = new r_2(new E.Y_2());
        k4_2.b(builder, N_2.a());
        r4_2.a(builder, new Function1[]{m_2.e}, m_2.f);
        p4_2.b(builder);
        r4_2.b(builder, ':');
        p4_2.c(builder);
        r4_2.b(builder, ':');
        p4_2.d(builder);
        r4_2.d(builder, "", m_2.g);
        r4_2.a(builder, new Function1[]{m_2.h}, m_2.i);
        a = new s_2(j4_2.d(builder));
        m_2 block = m_2.q;
        r_2 secondBuilder = new r_2(new E.Y_2());
        block.invoke(secondBuilder);
        j4_2.d(secondBuilder);
    }
}
