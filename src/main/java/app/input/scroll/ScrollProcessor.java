/*
 * Single-method callback that processes a scroll in a scope, given two Float values and two
 * continuations.
 */
package app.input.scroll;

public interface ScrollProcessor {
    Object process(ScrollScope scrollScope, Float velocityResult, Float valueResult, ScrollContinuation stepContinuation, StepContinuation startContinuation);
}
