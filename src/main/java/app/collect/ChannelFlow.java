/*
 * Joins the StateFlow read side and the MutableFlowChannel write side in one type and adds no
 * members.
 */
package app.collect;

import kotlinx.coroutines.flow.StateFlow;

public interface ChannelFlow extends StateFlow, MutableFlowChannel {
}
