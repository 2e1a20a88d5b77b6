/*
 * Holds the constant strings used as menu titles and item names. Each one is written in Unicode
 * escapes and passed unchanged to the text builders in DonutHopperIcons and
 * DonutHopperMenuProviders.
 */
package com.example.donuthoppers.screen;

public final class DonutHopperLabels {
    // Titles
    public static final String TITLE_HOPPER = "\u029c\u1d0f\u1d18\u1d18\u1d07\u0280";
    /**
     * TITLE_SPEED and LBL_SPEED hold identical escapes, as do TITLE_AMOUNT with LBL_AMOUNT and
     * TITLE_PRESET with LBL_PRESET; editing one of a pair leaves the other unchanged.
     */
    public static final String TITLE_SPEED  = "\ua731\u1d18\u1d07\u1d07\u1d05";
    public static final String TITLE_AMOUNT = "\u1d00\u1d0d\u1d0f\u1d1c\u0274\u1d1b";
    public static final String TITLE_PRESET = "\u1d18\u0280\u1d07\ua731\u1d07\u1d1b";

    // Main menu labels
    public static final String LBL_ENABLED  = "\u1d07\u0274\u1d00\u0299\u029f\u1d07\u1d05";
    public static final String LBL_DISABLED = "\u1d05\u026a\ua731\u1d00\u0299\u029f\u1d07\u1d05";
    public static final String LBL_SPEED    = "\ua731\u1d18\u1d07\u1d07\u1d05";
    public static final String LBL_PRESET   = "\u1d18\u0280\u1d07\ua731\u1d07\u1d1b";
    public static final String LBL_AMOUNT   = "\u1d00\u1d0d\u1d0f\u1d1c\u0274\u1d1b";
    public static final String LBL_RESET    = "\u0280\u1d07\ua731\u1d07\u1d1b";

    // Common actions
    public static final String LBL_CONFIRM  = "\u1d04\u1d0f\u0274\ua730\u026a\u0280\u1d0d";
    public static final String LBL_CANCEL   = "\u1d04\u1d00\u0274\u1d04\u1d07\u029f";

    // Presets
    public static final String LBL_VANILLA  = "\u1d20\u1d00\u0274\u026a\u029f\u029f\u1d00";
    public static final String LBL_DONUTSMP = "\u1d05\u1d0f\u0274\u1d1c\u1d1b\ua731\u1d0d\u1d18";
    public static final String LBL_FAST     = "\ua730\u1d00\ua731\u1d1b";

    // Buttons
    public static final String LBL_ADD      = "\u1d00\u1d05\u1d05";
    /**
     * buildAdd and buildRemove append a space and the step number to these two, and
     * buildPresetButton may append ' (selected)' to preset labels; all other labels are used
     * exactly as written.
     */
    public static final String LBL_REMOVE   = "\u0280\u1d07\u1d0d\u1d0f\u1d20\u1d07";

    private DonutHopperLabels() {}
}
