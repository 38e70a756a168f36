/*
 * Abstract layer over IntermediateBaseC; it declares no members of its own.
 */
package base;

public abstract class IntermediateBaseD extends IntermediateBaseC {
}
