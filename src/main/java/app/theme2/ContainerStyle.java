package app.theme2;

import u0.P0_2;

public abstract class ContainerStyle {

    /**
     * Created once at class load from DefaultStyles.container.
     */
    public static final P0_2 style = new P0_2(DefaultStyles.container);
}
