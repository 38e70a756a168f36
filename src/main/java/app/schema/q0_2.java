/*
 * Declares Integer setters and getters, plus a Boolean getter w and a Boolean setter x.
 */
package app.schema;

public interface q0_2 {
    void B(Integer value);

    void C(Integer value);

    Integer c();

    Integer f();

    Integer p();

    Boolean w();

    void x(Boolean value);

    void z(Integer value);
}
