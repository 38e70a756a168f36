package app.meldenor.flow

/**
 * The navigator as the fuel payment flow's steps hold it; they open their screens through it.
 */
interface DragMath
