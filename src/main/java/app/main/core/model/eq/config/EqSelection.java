package app.main.core.model.eq.config;

/**
 * The EQ band and channel mode last selected on the EQ screen.
 */
public class EqSelection {
    public static int selectedBand;
    public static int selectedMode;
}
