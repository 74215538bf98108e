package text.span;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public class GradientSpan extends AbstractSpan {
	
	public int mode;
	/**
	 * LinearGradient needs at least two colors; positions may be null for even spacing, or else
	 * must match colors in length.
	 */
	public int[] colors;
	public float[] positions;
	
	@Override
	public void drawContent(Canvas canvas, Paint paint, CharSequence text, int start, int end, float x, int top, int y, int bottom) {
		final Shader shader;
		
		/* Режим 1 — вертикальный градиент по высоте строки, иначе — горизонтальный по ширине текста */
		if (mode == 1)
			shader = new LinearGradient(0, top, 0, top + paint.descent() - paint.ascent(), colors, positions, Shader.TileMode.REPEAT);
			
		else
			shader = new LinearGradient(x, 0, x + textWidth, 0, colors, positions, Shader.TileMode.REPEAT);
		
		// The caller's shader is put back after drawing, so spans drawn next with the same paint
		// keep their own colors.
		final Shader previous = paint.getShader();
		paint.setShader(shader);
		
		canvas.drawText(text, start, end, x, y, paint);
		paint.setShader(previous);
	}
}
