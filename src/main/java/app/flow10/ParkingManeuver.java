package app.flow10;

/**
 * The source of the offline event streams: {@link DataFlowProvider} and {@link SyncProvider} take it and cast it
 * to the store it is ({@link app.charging8.StoreClearer}, the offline event store, whose {@link StoreClearable}
 * side is this type).
 */
public interface ParkingManeuver {
}
