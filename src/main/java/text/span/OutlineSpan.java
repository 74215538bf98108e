/*
 * Draws the span's text as an outline only, in its own color and stroke width.
 */
package text.span;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Для отрисовки текста с контурной обводкой */
public class OutlineSpan extends AbstractSpan {

	public final Paint paint = new Paint();
	public int strokeWidth;
	public int color;

	@Override
	public void drawContent(Canvas canvas, Paint paint, CharSequence text, int start, int end, float x, int top, int y, int bottom) {
		// Copying into the span's own paint leaves the caller's paint untouched; setColor below
		// then replaces the alpha with the alpha of color.
		this.paint.set(paint);
		this.paint.setAntiAlias(true);
		this.paint.setDither(true);
		this.paint.setTextSize(paint.getTextSize());
		this.paint.setStrokeWidth(strokeWidth);
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setColor(color);

		canvas.drawText(text, start, end, x, y, this.paint);
	}
}
