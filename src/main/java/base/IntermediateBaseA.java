/*
 * Abstract layer over ObstacleArea that declares nothing of its own.
 */
package base;

public abstract class IntermediateBaseA extends ObstacleArea {
}
