package app.quadaria;

/**
 * Holds one composable wrapper per page; each integer key must remain unique and stable.
 */
public abstract class PageComposables {
    public static final C0.f_2 pageOne = new C0.f_2(PagePreview.pageOne, false, -1190277679);
    public static final C0.f_2 pageTwo = new C0.f_2(PagePreview.pageTwo, false, -1758249902);
    public static final C0.f_2 pageThree = new C0.f_2(PagePreview.pageThree, false, 1968745171);

}
