package parkingmessage

/** The manoeuvre mode in the car's parking data message. */
enum class DrivingMode { Init, Basic, Garage, CustomDrive, Parallel, Perpendicular }

/** The gear in the car's parking data message. */
enum class GearSelection { Init, Forward, Backward }
