/*
 * Extends z_2 with the block hooks j and k, plus a and o.
 */
package app.schema;

import app.functions.Function1;

public interface b_2 extends z_2 {
    E.Y_2 a();

    void j(String name, Function1 block);

    void k(Function1[] alternatives, Function1 primary);

    b_2 o();
}
