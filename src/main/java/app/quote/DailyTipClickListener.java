/*
 * Lets the user swap the shown quote picture at most once for each formatted date. A click builds
 * a key from the formatter and the time captured at construction, then checks a boolean flag under
 * that key in the MyPrefs preferences. If the flag is unset, it stores it, shows the counter as
 * used and shows a random entry from the picture list. Each entry is a Triple of image resource
 * id, content text and author.
 */
package app.quote;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import common.util.AppContext;

import app.main.databinding.FragmentLingganBinding;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class DailyTipClickListener implements View.OnClickListener {
    public final SimpleDateFormat formatter;
    public final Date currentTime;
    public final QuoteFragment activity;
    public final List pictures;

    public DailyTipClickListener(SimpleDateFormat formatter, Date currentTime, QuoteFragment activity, List pictures) {
        this.formatter = formatter;
        this.currentTime = currentTime;
        this.activity = activity;
        this.pictures = pictures;
    }

    @Override
    public final void onClick(View v) {
        SimpleDateFormat formatter = this.formatter;
        Date currentTime = this.currentTime;
        QuoteFragment fragment = this.activity;
        List pictures = this.pictures;
        Intrinsics.checkNotNullParameter(formatter, "$formatter0");
        Intrinsics.checkNotNullParameter(currentTime, "$currentTime");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(pictures, "$listPic");
        String key;
        // currentTime is fixed when the listener is built, so every click checks the same key
        // until a new listener is made with a new time.
        Intrinsics.checkNotNullParameter(key = Intrinsics.stringPlus("key_change_", formatter.format(currentTime)), "key");
        SharedPreferences preferences = AppContext.context().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The picture may be swapped once per formatted date
        if (!preferences.getBoolean(key, false)) {
            String key0;
            Intrinsics.checkNotNullParameter(key0 = Intrinsics.stringPlus("key_change_", formatter.format(currentTime)), "key");
            SharedPreferences.Editor editor = AppContext.context().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
            // The flag is stored before the swap, so later clicks with the same key skip this
            // block; apply writes in the background.
            editor.putBoolean(key0, true);
            editor.apply();
            FragmentLingganBinding binding;
            (binding = fragment.binding).tvChange.setText("偷偷换一个(0/1)");
            // until(0, size) is the half-open range 0 to size minus 1: with three pictures the
            // index is 0, 1 or 2, and an empty list makes random throw NoSuchElementException.
            int index = RangesKt.random(RangesKt.until(0, pictures.size()), Random.Default);
            Triple picture;
            picture = (Triple) pictures.get(index);
            (binding = fragment.binding).ivPic.setImageResource(((java.lang.Number) picture.getFirst()).intValue());
            fragment.binding.tvContent.setText((java.lang.CharSequence) picture.getSecond());
            fragment.binding.tvAuthor.setText((java.lang.CharSequence) picture.getThird());
        }
    }
}
