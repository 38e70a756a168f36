/*
 * Serializable type for vehicle ids. VehicleStateCollector treats a CommissionId as Ordered and
 * any other id as Delivered.
 */
package app.vehicle.delivery;

import java.io.Serializable;

public interface VehicleIdentifier extends Serializable {}
