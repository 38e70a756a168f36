package app.ui2;

/**
 * Wraps the ServicePartnerContent singleton once, when the class is initialised.
 */
public abstract class DescriptionCache {
    public static final C0.f_2 cachedLambda;

    static {
        ServicePartnerContent servicePartnerContent = ServicePartnerContent.INSTANCE;
        // This fixed key identifies the group and must not change between builds.
        cachedLambda = new C0.f_2(servicePartnerContent, false, 902280422);
    }
}
