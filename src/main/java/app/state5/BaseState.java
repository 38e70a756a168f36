/*
 * An abstract class with no members; subclasses inherit only the type.
 */
package app.state5;

public abstract class BaseState {
}
