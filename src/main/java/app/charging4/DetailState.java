package app.charging4;

import app.state5.Listener;

/**
 * The state of the charging detail screen. The view model only stores its repositories and never
 * changes its state, so the state carries no fields: every DetailViewModel starts from (and keeps)
 * the shared {@link #INITIAL}.
 */
public final class DetailState implements Listener {
    /** The one state the detail screen has. */
    public static final DetailState INITIAL = new DetailState();

    private DetailState() {
    }

    @Override
    public String toString() {
        return "DetailState";
    }
}
