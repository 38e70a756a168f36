/*
 * Declares getters and setters for Integer, f_2 and Ou.a_2 values; the Integer ones are boxed and
 * may hold null.
 */
package app.schema;

public interface i0_2 {
    void A(Integer value);

    f_2 b();

    void d(Integer value);

    void g(Ou.a_2 value);

    Integer h();

    void i(Integer value);

    Ou.a_2 l();

    Integer m();

    void s(Integer value);

    Integer u();

    void v(f_2 value);

    Integer y();
}
