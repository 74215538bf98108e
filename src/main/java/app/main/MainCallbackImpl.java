package app.main;

import com.obredor.adjacen.MainActivity;

import d.h.a.a.y.c_2;

/**
 * Holds the MainActivity for the c_2.b callback.
 */
public final class MainCallbackImpl implements c_2.b {
    public final MainActivity mainActivity;

    public MainCallbackImpl(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
