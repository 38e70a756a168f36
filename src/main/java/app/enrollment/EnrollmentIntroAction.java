/*
 * Forward step into the enrollment intro. handleIntro stores the given intro in the shared
 * IntroHolder, then navigates to EnrollmentIntro through the controller, which must be a Navigator
 * for the cast to succeed. The route comes from the repository's annotation, or is null when there
 * is none.
 */
package app.enrollment;

import aircon.BraveLinState;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.analytics3.ForwardEvent;
import app.flags3.Navigator;
import app.mapping.IntroData;
import app.vehicle.ui2.Destination;
import app.annotation.AnnotationRepository;
import app.screens2.NavigationMappers;
import app.state.IntroHolder;
import kotlin.Unit;

public final class EnrollmentIntroAction implements Producer {
    public final BraveLinState controller;
    public final AnnotationRepository result;
    public final IntroHolder introState;

    public EnrollmentIntroAction(BraveLinState braveLinState, AnnotationRepository annotationRepository, IntroHolder introHolder) {
        this.controller = braveLinState;
        this.result = annotationRepository;
        this.introState = introHolder;
    }

    public final void handleIntro(IntroData introData) {
        // Written before navigating, so anything reading introState during navigation already sees
        // this intro.
        this.introState.intro = introData;
        Destination annotation = this.result.annotation;
        Navigator navigator = (Navigator) this.controller;
        navigator.navigate(new ForwardEvent(ActionKind.EnrollmentIntro, true, annotation != null ? NavigationMappers.asRoute(annotation) : null, false, null, false, 56));
    }

    @Override
    public final Object invoke() {
        // Passes the held intro on to handleIntro and returns Unit.
        Object unit = Unit.INSTANCE;
        // handleIntro writes its argument back into introState.intro, so this call leaves the held
        // intro unchanged and in effect only navigates.
        handleIntro((IntroData) this.introState.intro);
        return unit;
    }
}
