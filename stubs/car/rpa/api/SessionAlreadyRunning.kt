// Stands in for the car maker's park-assist (RPA) SDK, which can't be had here: the error with which a session's start
// fails while another park-assist session is running (at most one runs at a time).
package car.rpa.api

object SessionAlreadyRunning
