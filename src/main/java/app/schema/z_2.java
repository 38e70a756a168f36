/*
 * Base for b_2, v_2, x_2 and y_2: one method, e, taking a String.
 */
package app.schema;

public interface z_2 {
    void e(String value);
}
