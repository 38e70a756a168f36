/*
 * Extends x_2 with one method, p, that takes a Pu.k field.
 */
package app.schema;

public interface e_2 extends x_2 {
    void p(Pu.k field);
}
