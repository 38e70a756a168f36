/*
 * Callback contract that receives a Firebase inject Provider through deliver.
 */
package app.events7;

public interface ResultListener {
    void deliver(com.google.firebase.inject.Provider data);
}
