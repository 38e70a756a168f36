/*
 * Bundles the request client with the session and enrollment API objects, so code that needs all
 * three gets them from one value. It has no behaviour beyond storing them.
 */
package app.vehicle.enrollment;

import app.data.remote.ApiRequester;

import cz.prinenix.api.vas.EnrollmentApi;
import cz.prinenix.api.vas.SessionApi;

public final class EnrollmentServices {

    public final ApiRequester client;
    public final SessionApi sessionApi;
    public final EnrollmentApi enrollmentApi;

    public EnrollmentServices(ApiRequester apiRequester, SessionApi sessionApi, EnrollmentApi enrollmentApi) {
        this.client = apiRequester;
        this.sessionApi = sessionApi;
        this.enrollmentApi = enrollmentApi;
    }
}
