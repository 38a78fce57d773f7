package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the AVLoadingIndicatorView library, which no registry here serves. It keeps the
 * indicator's name and draws a plain placeholder for it: a solid square that turns while shown.
 */
public class AVLoadingIndicatorView extends View {
	private final Paint paint = new Paint();
	private String indicator;
	private float angle;

	public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF1E88E5);
	}

	public void setIndicator(String indicator) {
		this.indicator = indicator;
		invalidate();
	}

	/**
	 * Returns the stored name; the library instead returns the Indicator object built from it.
	 */
	public String getIndicator() {
		return indicator;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth(), h = getHeight();
		canvas.rotate(angle, w / 2, h / 2);
		canvas.drawRect(w / 4, h / 4, w * 3 / 4, h * 3 / 4, paint);
		if (isShown()) {
			angle = (angle + 6) % 360;
			postInvalidateOnAnimation();
		}
	}
}
