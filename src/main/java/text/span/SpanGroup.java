package text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import java.util.Arrays;
import java.util.List;

/**
 * Объединение спан в одно целое.<br>
 * Спаны рисуются по порядку, каждый следующий поверх предыдущего;
 * ширина группы — наибольшая из ширин спанов.
 */
public class SpanGroup extends ReplacementSpan {

	public final List<ReplacementSpan> spans;
	/**
	 * Widest span of the last measure; reset on each call.
	 */
	public float maxWidth;

	public SpanGroup(ReplacementSpan... spans) {
		// A fixed-size view over the passed array.
		this.spans = Arrays.asList(spans);
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
	                 Paint paint) {
		for (final ReplacementSpan span : spans)
			span.draw(canvas, text, start, end, x, top, y, bottom, paint);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
		maxWidth = 0;
		for (final ReplacementSpan span : spans) {
			// Every span gets the same fontMetrics, so whatever the last writing span leaves there
			// remains. Widths 40 and 55 give 55.
			final int spanWidth = span.getSize(paint, text, start, end, fontMetrics);
			maxWidth = Math.max(maxWidth, spanWidth);
		}

		return (int) maxWidth;
	}

	@Override
	public void updateDrawState(TextPaint drawPaint) {
		super.updateDrawState(drawPaint);
		for (final ReplacementSpan span : spans)
			span.updateDrawState(drawPaint);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		super.updateMeasureState(paint);
		for (final ReplacementSpan span : spans)
			span.updateMeasureState(paint);
	}
}
