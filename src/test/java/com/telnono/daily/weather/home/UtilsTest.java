/*
 * Tests the helpers under Robolectric: the loader dialog's indicator, CustomFontTextView's asset
 * font and its fallback, the request types that Glide.with() yields through
 * GeneratedAppGlideModuleImpl, and StarDate with MoonPhase on known moon dates.
 */
package com.telnono.daily.weather.home;

import static org.junit.Assert.*;

import android.app.*;
import android.graphics.Typeface;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telnono.daily.weather.home.utils.*;
import com.wang.avi.AVLoadingIndicatorView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	static final String FONT = "fonts/DejaVuSans.ttf";
	private final Application app = RuntimeEnvironment.getApplication();

	static String fontOf(Typeface typeface) {
		// Robolectric's shadow keeps the asset path a Typeface came from as its family name, so
		// fonts are compared by path.
		return ((ShadowTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
	}

	@Test
	public void loaderDialogHoldsCubeTransitionIndicator() {
		CustomDialogClass dialog = new CustomDialogClass(Robolectric.setupActivity(Activity.class), "loader");
		dialog.show();
		assertEquals("CubeTransitionIndicator", ((AVLoadingIndicatorView) dialog.findViewById(R.id.avi)).getIndicator());
	}

	@Test
	public void fontViewTakesAssetTypefaceAndKeepsItWhenAssetIsMissing() {
		CustomFontTextView view = new CustomFontTextView(app,
				Robolectric.buildAttributeSet().addAttribute(R.attr.fontName, FONT).build());
		Typeface font = view.getTypeface();
		assertEquals(FONT, fontOf(font));
		assertFalse(view.setCustomFont(app, "fonts/missing.ttf"));
		assertSame(font, view.getTypeface());
	}

	@Test
	public void glideHandsOutGlideRequests() {
		// The cast holds only because GeneratedAppGlideModuleImpl's factory builds GlideRequests.
		GlideRequests requests = (GlideRequests) Glide.with(app);
		// The options call must return the manager itself so that calls can be chained.
		assertSame(requests, requests.applyDefaultRequestOptions(new RequestOptions()));
		assertEquals(GlideRequest.class, requests.load("a.png").getClass());
		assertEquals(GlideRequest.class, requests.asBitmap().getClass());
	}

	@Test
	public void moonPhaseIsFullAndNewOnRealDates() {
		assertEquals(2000.0, new StarDate("2000 January 1.5").decimalYears(), 1e-9);
		// Full moon 2024 January 25 17:54 UTC, new moon 2024 January 11 11:57 UTC.
		assertEquals(1, Math.cos(new MoonPhase().getPhaseAngle(new StarDate("2024 January 25.746"))), 0.01);
		// The day fractions come from the clock times, with 17:54 being 17.9/24 ≈ 0.746. A 0.01
		// tolerance on the cosine allows about 8° of phase, roughly 16 hours of lunar motion.
		assertEquals(-1, Math.cos(new MoonPhase().getPhaseAngle(new StarDate("2024 January 11.498"))), 0.01);
	}
}
