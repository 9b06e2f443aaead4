package app.resources;

// Compile-time resource ID constant.
public final class ThemeIds {
    /**
     * Being inlined, a changed value reaches only callers compiled afterwards.
     */
    public static final int themeId = 2131755008;
}
