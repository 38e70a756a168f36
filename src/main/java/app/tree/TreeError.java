/*
 * Abstract subtype of ChargingSessionDetail that declares no members of its own.
 */
package app.tree;

import app.screens2.ChargingSessionDetail;

public abstract class TreeError extends ChargingSessionDetail {}
