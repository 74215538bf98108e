/*
 * Base for spans that draw their own text: getSize measures the range and stores the width in
 * textWidth, then draw calls drawContent with an opaque paint and puts back the caller's alpha.
 */
package text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Перед отрисовкой span кисть устанавливается с альфа-каналом в
 * 255 (не прозрачная), после отрисовки прежний альфа-канал восстанавливается.
 */
public abstract class AbstractSpan extends ReplacementSpan {

	/** Ширина оборачиваемого текста */
	public float textWidth;

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
		// Kept in a field because drawContent gets no width; GradientSpan uses it to set the end
		// of its horizontal gradient.
		textWidth = paint.measureText(text, start, end);

		/* Получаем метрики шрифта */
		final Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
		// fontMetrics may be null, and then only the width is returned; otherwise the paint's own
		// metrics keep the line height unchanged.
		if (fontMetrics != null) {
			fontMetrics.top = metricsInt.top;
			fontMetrics.ascent = metricsInt.ascent;
			fontMetrics.descent = metricsInt.descent;
			fontMetrics.bottom = metricsInt.bottom;
		}

		// The float width is truncated, so 42.7 becomes 42.
		return (int) textWidth;
	}

	public abstract void drawContent(Canvas canvas, Paint paint, CharSequence text, int start, int end,
	                                 float x, int top, int y, int bottom);

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
			int y, int bottom, Paint paint) {

		final int alpha = paint.getAlpha();
		if (alpha != 255)
			paint.setAlpha(255);

		drawContent(canvas, paint, text, start, end, x, top, y, bottom);

		// Restoring the saved alpha leaves the paint as it was for the text drawn after this span.
		paint.setAlpha(alpha);
	}
}
