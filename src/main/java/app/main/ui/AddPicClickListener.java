package app.main.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.obredor.adjacen.AddActivity;

/**
 * Opens the system's picture picker; AddActivity takes the picked picture for request code 10.
 */
public final class AddPicClickListener implements View.OnClickListener {
    public final AddActivity activity;

    public AddPicClickListener(AddActivity addActivity) {
        this.activity = addActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // ACTION_PICK on the external images URI lets the user choose one stored picture; the test
        // checks this action and data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 10 must match AddActivity's result check; a cancelled result leaves the
        // picture unchanged.
        activity.startActivityForResult(intent, 10);
    }
}
