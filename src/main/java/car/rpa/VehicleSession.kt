package car.rpa

/**
 * The park-assist session the RPA plugin (VehiclePairingManager) opens for a paired vehicle: the
 * RpaStarter, built from the same eight arguments (vehicle, configuration, session delegate, log
 * sink, GenX log config, close callback, parent job, IO dispatcher).
 */
typealias VehicleSession = RpaStarter
