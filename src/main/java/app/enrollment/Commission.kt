package app.enrollment

import app.mapping.IntroData

/**
 * Where IntroFlowFactory stores each loaded intro (di23 definition 26 passes the EnrollmentIntroAction of definition
 * 28): the intro action, which keeps the intro for the next screen and navigates to it.
 */
typealias Commission = EnrollmentIntroAction

/** Stores [intro] and opens the enrollment intro ([EnrollmentIntroAction.handleIntro]). */
operator fun EnrollmentIntroAction.invoke(intro: IntroData) = handleIntro(intro)
