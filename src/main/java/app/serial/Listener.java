/*
 * Interface joining d_2 and b_2 into one type without adding methods.
 */
package app.serial;

import Wu.b_2;
import Wu.d_2;

public interface Listener extends d_2, b_2 {
}
