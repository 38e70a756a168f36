// Stands in for the car maker's park-assist (RPA) SDK, which can't be had here: what the app hands a park-assist
// session to describe connection issues to the user. No member of it is called by the app.
package car.session

interface SessionDelegate
