package enrollment

import app.session.SessionHolder

/** The session's banner-event state under the name the enrollment actions' Koin definitions resolve it by. */
typealias CarFeedbackState = SessionHolder
