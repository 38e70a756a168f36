/*
 * An interface with no methods; implementing it only adds the type.
 */
package app.state5;

public interface Listener {
}
