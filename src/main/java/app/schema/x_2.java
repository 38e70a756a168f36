/*
 * Extends z_2 with g, h and i, each taking a g0_2, and the no-argument l.
 */
package app.schema;

public interface x_2 extends z_2 {
    void g(g0_2 field);

    void h(g0_2 field);

    void i(g0_2 field);

    void l();
}
