/*
 * Groups a LockScreenChecker and a CarSessionRepository as two final references, set once at
 * construction and never replaced.
 */
package app.data2;

import app.crypto.session.CarSessionRepository;

import app.database.LockScreenChecker;

public final class DataSources {
    public final LockScreenChecker settings;
    public final CarSessionRepository tracker;

    public DataSources(LockScreenChecker lockScreenChecker0, CarSessionRepository carSessionRepository0) {
        this.settings = lockScreenChecker0;
        this.tracker = carSessionRepository0;
    }
}
