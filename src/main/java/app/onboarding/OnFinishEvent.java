/*
 * A singleton onboarding event that signals finishing. It carries no data, so any two
 * OnFinishEvent objects are equal and share one hash code.
 */
package app.onboarding;

public final class OnFinishEvent implements OnboardingEvent {
    public static final OnFinishEvent INSTANCE = new OnFinishEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OnFinishEvent;
    }

    @Override
    public final int hashCode() {
        return -635568743;
    }

    @Override
    public final String toString() {
        return "OnFinish";
    }
}
