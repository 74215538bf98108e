package d.c.a.b;

import android.os.Environment;

import java.io.File;

/** Stand-in for the utility library's path helper (not served here): the shared pictures folder. */
public final class g_2 {
    public static String a() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
