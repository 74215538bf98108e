/*
 * Handles the save button of AddActivity. It checks the form, copies the picked image into the
 * app's cache folder and stores the remark in the "MyPrefs" preferences under a key built from the
 * name, then closes the activity. The title string picks the mode, which sets the key prefix and
 * whether a remark is required.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.main.ui.databinding.ActivityAddBinding;

import com.obredor.adjacen.AddActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class AddSaveClickListener implements View.OnClickListener{
    public final AddActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any exception, including the checked IOException from the streams, goes to the catch
        // below and is rethrown unchanged through rethrow.
        try {
            String key;
            AddActivity owner = this.activity;
            ActivityAddBinding activityAddBinding = owner.binding;
            // binding is set elsewhere by AddActivity; reaching this point with it null throws an
            // UninitializedPropertyAccessException that names the property.
            if (activityAddBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String name = activityAddBinding.edtName.getText().toString();
            // An empty name shows a short toast and stops. For example, an empty field gives
            // length 0, so nothing is copied or stored.
            if (name == null || name.length() == 0) {
                Toast.makeText(owner, "名称不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only in this title's mode must the remark be non-empty. In the other mode an empty
            // remark passes and is later stored as an empty string.
            if (owner.title.equals("添加美景")) {
                ActivityAddBinding remarkBinding = owner.binding;
                if (remarkBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String remark = remarkBinding.edtRemark.getText().toString();
                if (remark == null || remark.length() == 0) {
                    Toast.makeText(owner, "备注不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Uri uri = owner.selectedImageUri;
            // With no picked image the click does nothing and shows no message.
            if (uri == null) {
                return;
            }
            // The key is the mode prefix plus the name as typed, e.g. "food_Noodles". It serves
            // both as the preferences key and as part of the image file name.
            if (owner.title.equals("添加美景")) {
                ActivityAddBinding nameBinding = owner.binding;
                if (nameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = nameBinding.edtName.getText();
                key = "jingse_" + text;
            } else {
                ActivityAddBinding nameBinding = owner.binding;
                if (nameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = nameBinding.edtName.getText();
                key = "food_" + text;
            }
            InputStream inputStream = owner.getContentResolver().openInputStream(uri);
            // Throws NullPointerException if the content resolver returns no stream for the URI.
            Intrinsics.checkNotNull(inputStream);
            // The file name is built from the key, e.g. key "food_Noodles" gives
            // "IMG_food_Noodles.jpg", with path separators as "_" so the file stays in the cache
            // folder. Saving the same name again overwrites the earlier image.
            File file = new File(owner.getCacheDir(), ("IMG_" + key + ".jpg").replace(File.separatorChar, '_'));
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1. Each write covers only the bytes
            // just read, so a short last chunk adds no stale bytes from the buffer.
            while (true) {
                int read = inputStream.read(buffer);
                // At end of stream both streams are closed before the path is logged and the
                // remark is stored.
                if (read == -1) {
                    inputStream.close();
                    fileOutputStream.close();
                    String absolutePath = file.getAbsolutePath();
                    Log.e("Don", "imagePath=" + absolutePath);
                    ActivityAddBinding contentBinding = owner.binding;
                    if (contentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String content = contentBinding.edtRemark.getText().toString();
                    // The remark is stored under the same key as the image file name, so the image
                    // path can be rebuilt from the key.
                    SharedPreferences.Editor editor = owner.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                    editor.putString(key, content);
                    // apply writes the preferences asynchronously, and finish runs straight after
                    // it.
                    editor.apply();
                    owner.finish();
                    return;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; its RuntimeException return type only lets this line
            // be written as a throw.
            throw rethrow(thrown);
        }
    }

    public AddSaveClickListener(AddActivity addActivity) {
        this.activity = addActivity;
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call, T is inferred as RuntimeException, so the compiler asks for no throws
        // clause. The cast is unchecked, and the original exception passes through as it is.
        throw (T) thrown;
    }
}
