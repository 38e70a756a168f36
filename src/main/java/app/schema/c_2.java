/*
 * Extends v_2 with one method, c, that takes a Pu.k field.
 */
package app.schema;

public interface c_2 extends v_2 {
    void c(Pu.k field);
}
