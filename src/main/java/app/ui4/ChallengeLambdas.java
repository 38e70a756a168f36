package app.ui4;

public abstract class ChallengeLambdas {

    /**
     * Wraps the friends-invite preview under a fixed key.
     */
    public static final C0.f_2 ChallengeLambda = new C0.f_2(PreviewContent.InvitePreview, false, 603726172);
}
