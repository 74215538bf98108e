package app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obredor.adjacen.MainActivity;
import com.renretix.bashfu.R;

/**
 * Gives each tab of the MainActivity its custom view: its title and normal icon, in the normal
 * colour; the tab listener switches the selected one.
 */
public final class MainCallbackImpl implements TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity mainActivity;

    public MainCallbackImpl(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        View view = View.inflate(mainActivity, R.layout.main_tab_item, null);
        ((TextView) view.findViewById(R.id.tab_text)).setText(mainActivity.tabTitles.get(position));
        ((ImageView) view.findViewById(R.id.tab_icon)).setImageResource(mainActivity.normalIconIds.get(position));
        tab.setCustomView(view);
    }
}
