/*
 * Shows text in a typeface loaded from an asset file named by the custom fontName XML attribute.
 * The constructors that receive an AttributeSet read that attribute and load the font; the plain
 * Context constructor leaves the default typeface. Load failures are logged and reported as false
 * rather than thrown, so the view keeps its current typeface.
 */
package com.telnono.daily.weather.home.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.telnono.daily.weather.home.R;

@SuppressLint("AppCompatCustomView")
public class CustomFontTextView extends TextView {

	private static final String TAG = "TextView";

	/**
	 * Used when creating the view in code; call setCustomFont(Context, String) afterwards to apply
	 * a font.
	 */
	public CustomFontTextView(Context context) {
		super(context);
	}

	public CustomFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCustomFont(context, attrs);
	}

	public CustomFontTextView(Context context, AttributeSet attrs,
			int defaultStyle) {
		super(context, attrs, defaultStyle);
		setCustomFont(context, attrs);
	}

	/**
	 * The array is recycled only after the font name has been read.
	 */
	private void setCustomFont(Context ctx, AttributeSet attrs) {
		TypedArray typedArray = ctx.obtainStyledAttributes(attrs,
				R.styleable.CustomFontTextView);
		String fontName = typedArray
				.getString(R.styleable.CustomFontTextView_fontName);
		// If the attribute is absent, the name is null and is passed on as is.
		setCustomFont(ctx, fontName);
		typedArray.recycle();
	}

	/**
	 * Returns true once the typeface is applied; any exception, such as a missing asset path, is
	 * logged and returns false with the view unchanged.
	 */
	public boolean setCustomFont(Context ctx, String asset) {
		Typeface tf = null;
		try {
			tf = Typeface.createFromAsset(ctx.getAssets(), asset);
		} catch (Exception e) {
			Log.e(TAG, "Could not get typeface: " + e.getMessage());

			return false;
		}

		setTypeface(tf);
		return true;
	}
}
