/*
 * On resume, the frame stores the incoming value and sets the top bit of resumeFlags to mark
 * itself as resumed. It then returns the result of calling enroll again with this frame.
 */
package app.activation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

// Continuation of VinEnrollment.enroll
public final class ServiceResume extends ContinuationImpl {
    public final VinEnrollment owner;
    /**
     * service and url are not set here; the frame only carries them for enroll.
     */
    public VinEnrollment service;
    public Object result;
    public int resumeFlags;
    public String url;
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.enroll(this);
    }
    public ServiceResume(VinEnrollment vinEnrollment, Continuation continuation) {
        super(continuation);
        this.owner = vinEnrollment;
    }
}
