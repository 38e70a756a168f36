/*
 * Extends z_2 with three methods, d, n and q, each taking a g0_2.
 */
package app.schema;

public interface y_2 extends z_2 {
    void d(g0_2 field);

    void n(g0_2 field);

    void q(g0_2 field);
}
