package d.c.a.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import common.util.AppContext;

/**
 * Stand-in for the utility library's permission request (not served here): c() asks the platform
 * through a bare activity and reports to b, a() when all are granted, b() when one is refused.
 */
public final class h_2 {
    public interface b {
        void a();

        void b();
    }

    static h_2 pending;
    final String[] permissions;
    public b b;

    public h_2(String... permissions) {
        this.permissions = permissions;
    }

    public void c() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Context context = AppContext.context();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    pending = this;
                    context.startActivity(new Intent(context, PermissionActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                }
            }
            if (b != null) b.a();
        });
    }

    public static class PermissionActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (pending == null) {
                finish();
            } else {
                requestPermissions(pending.permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            h_2 request = pending;
            pending = null;
            finish();
            if (request == null || request.b == null) return;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) request.b.a(); else request.b.b();
        }
    }
}
