/*
 * Contract for storing a ParkingFinishedStateValues object and reading it back.
 */
package app.di.modules5;

public interface ValuesProvider {
    void setValues(ParkingFinishedStateValues parkingFinishedStateValues);

    ParkingFinishedStateValues getValues();
}
