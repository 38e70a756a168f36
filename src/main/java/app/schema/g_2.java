/*
 * Declares four Integer setters and four Integer getters; the values are boxed, so each may be
 * null.
 */
package app.schema;

public interface g_2 {
    void e(Integer value);

    Integer j();

    void k(Integer value);

    Integer n();

    void o(Integer value);

    Integer q();

    Integer r();

    void t(Integer value);
}
