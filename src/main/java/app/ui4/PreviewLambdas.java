package app.ui4;

public abstract class PreviewLambdas {

    /**
     * Each holder pairs a content body with a fixed key; changing the key gives the lambda a new
     * identity.
     */
    public static final C0.f_2 LightLambda = new C0.f_2(ListItemContent.HeaderSpacerItem, false, 161777225);

    public static final C0.f_2 DarkLambda = new C0.f_2(ListItemContent.TitleTextItem, false, -270208782);

    public static final C0.f_2 ClubLambda = new C0.f_2(PreviewContent.ChallengesPreview, false, 373566204);
}
