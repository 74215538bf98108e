package app.prefs;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Builds styled text one segment at a time: set the segment's type, text, colour or click span,
 * then commit it with applyLast.
 */
public final class SpannableTextBuilder {
    /** No colour chosen for the segment. */
    public static final int COLOR_DEFAULT = 0xFEFFFFFF;
    public final TextView textView;
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    /** 0 for a text segment, -1 while no segment is pending. */
    public int type = -1;
    public CharSequence text = "";
    public int foregroundColor = COLOR_DEFAULT;
    public ClickableSpan clickSpan;
    /** Once set, no further segment is committed. */
    public boolean created;

    public SpannableTextBuilder(TextView textView) {
        this.textView = textView;
    }

    /** Commits the pending segment and starts a text segment. */
    public void append(CharSequence text) {
        // Commits the previous segment first, so it keeps its own styles; styles set before this
        // call are cleared, so set them after append.
        applyLast();
        this.type = 0;
        this.text = text;
    }

    /** Makes the pending segment clickable, drawn in color. */
    public void setClickSpan(final int color, final boolean underline, final View.OnClickListener listener) {
        // A TextView passes no clicks to a ClickableSpan without a movement method; one already
        // set is kept.
        if (textView != null && textView.getMovementMethod() == null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Only one click span is kept: a second call before applyLast replaces the first.
        clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                // Draws the clickable range in the given colour and underline instead of the
                // default link look.
                paint.setColor(color);
                paint.setUnderlineText(underline);
            }
        };
    }

    /** Adds the pending segment with its styles to builder, then clears the segment. */
    public void applyLast() {
        // Once created is set, the pending segment is neither added nor cleared.
        if (created) return;
        if (type == 0) {
            // Example: with 5 characters already built and text "abc", both spans cover 5 to 8.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // A colour equal to COLOR_DEFAULT is skipped, so that exact value is never drawn as a
            // segment colour.
            if (foregroundColor != COLOR_DEFAULT) {
                // EXCLUSIVE_EXCLUSIVE keeps text appended later from widening this span.
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Reset even when type is not 0, so styles set with no pending text never reach the next
        // segment.
        type = -1;
        text = "";
        foregroundColor = COLOR_DEFAULT;
        clickSpan = null;
    }
}
