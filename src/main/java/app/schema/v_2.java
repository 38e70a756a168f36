/*
 * Extends z_2 with three methods, b, f and m, each taking a g0_2.
 */
package app.schema;

public interface v_2 extends z_2 {
    void b(g0_2 field);

    void f(g0_2 field);

    void m(g0_2 field);
}
