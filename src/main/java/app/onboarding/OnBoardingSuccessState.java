/*
 * A screen state for the onboarding success screen; its shared INSTANCE passes false, so going
 * back is not allowed from it.
 */
package app.onboarding;

public final class OnBoardingSuccessState extends ScreenState {
    public static final OnBoardingSuccessState INSTANCE = new OnBoardingSuccessState(false);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality checks only the class, so an instance built with true still equals INSTANCE.
        return obj instanceof OnBoardingSuccessState;
    }

    @Override
    public final int hashCode() {
        // One constant matches the class-only equals.
        return -1473943202;
    }

    @Override
    public final String toString() {
        return "OnBoardingSuccess";
    }

    public OnBoardingSuccessState(boolean z) {
        super(z);
    }
}
