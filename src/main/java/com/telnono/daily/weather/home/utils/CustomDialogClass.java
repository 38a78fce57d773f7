/*
 * Shows a borderless loading dialog. It inflates R.layout.lout_loader and clears the window
 * background so only the layout shows. It then starts an AVLoadingIndicatorView with the cube
 * transition animation. The two constructors differ only in whether the owner is kept as an
 * Activity or as a plain Context.
 */
package com.telnono.daily.weather.home.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnono.daily.weather.home.R;
import com.wang.avi.AVLoadingIndicatorView;

public class CustomDialogClass extends Dialog{

	public Activity activity;
	public Dialog dialog;
	public Context ctx;
	AVLoadingIndicatorView avi;
	String loaderName;
	ImageView img_close;
	TextView tvLoaderName;

	/**
	 * Only one of activity and ctx is set, depending on which constructor is used; the other stays
	 * null.
	 */
	public CustomDialogClass(Activity activity,String loaderName) {
		super(activity);
		this.activity = activity;
		// Points back at this instance so callers holding the object can reach the dialog through
		// the field.
		dialog=this;
		this.loaderName=loaderName;
	}

	public CustomDialogClass(Context ctx, String loaderName) {
		super(ctx);
		this.ctx = ctx;
		dialog=this;
		this.loaderName=loaderName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView; Android throws if a window feature is requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lout_loader);
		// The transparent background lets the layout's own shape show without the default dialog
		// frame.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The view exists only after setContentView, so avi stays null until onCreate runs.
		avi = findViewById(R.id.avi);
		avi.setIndicator("CubeTransitionIndicator");
		avi.requestFocusFromTouch();
	}



}
