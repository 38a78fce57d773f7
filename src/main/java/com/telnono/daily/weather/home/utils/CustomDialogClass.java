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

	public Activity c;
	public Dialog d;
	public Context ctx;
	AVLoadingIndicatorView avi;
	String loaderName;
	ImageView img_close;
	TextView tvLoaderName;

	/**
	 * Only one of c and ctx is set, depending on which constructor is used; the other stays null.
	 */
	public CustomDialogClass(Activity a,String loaderName) {
		super(a);
		this.c = a;
		d=this;
		this.loaderName=loaderName;
	}

	public CustomDialogClass(Context ctx, String s) {
		super(ctx);
		this.ctx = ctx;
		d=this;
		this.loaderName=s;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lout_loader);
		// A transparent window background leaves only the layout's own drawing, without the
		// default dialog frame.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		avi =(AVLoadingIndicatorView)findViewById(R.id.avi);
		// The name must match an indicator class in the AVLoadingIndicatorView library.
		avi.setIndicator("CubeTransitionIndicator");
		avi.requestFocusFromTouch();
	}



}
