package app.prefs;

/** Shared animation settings; BindingDialog reads flag. */
public final class AnimationUtils {
    public static int flag = 0;
}
