/*
 * Checks MainActivity's start-up under Robolectric. With location granted it expects the moon text
 * in the test font, a showing loader and an hourly MyReceiver alarm. Without it, it expects a
 * permission request and no loader until a grant arrives.
 */
package com.telnono.daily.weather.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.pm.PackageManager;
import android.widget.TextView;
import com.telnono.daily.weather.home.activity.MainActivity;
import com.telnono.daily.weather.home.notification.MyReceiver;
import com.telnono.daily.weather.home.utils.CustomDialogClass;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Before
	public void holdRefresh() {
		// Dropping every task leaves onPreExecute's loader showing while doInBackground never
		// runs, so no location or network is touched.
		ShadowPausedAsyncTask.overrideExecutor(refresh -> { }); // the refresh stays under way
	}

	@Test
	public void startShowsMoonAndLoaderAndSchedulesRefresh() {
		// Granted before setup because onCreate checks the permission.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		TextView moon = activity.findViewById(R.id.moon);
		assertTrue(moon.getText().toString(), moon.getText().toString().matches("Moon \\d+% lit"));
		assertEquals(UtilsTest.FONT, UtilsTest.fontOf(moon.getTypeface()));
		Dialog loader = ShadowDialog.getLatestDialog();
		assertTrue(loader instanceof CustomDialogClass && loader.isShowing());

		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class))
				.getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
		ShadowPendingIntent refresh = shadowOf(alarm.operation);
		assertTrue(refresh.isBroadcastIntent());
		assertEquals(MyReceiver.class.getName(), refresh.getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void withoutPermissionRefreshWaitsUntilGranted() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
				shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		// No dialog yet, since the refresh starts only after the grant; this relies on Robolectric
		// clearing the latest dialog between tests.
		assertNull(ShadowDialog.getLatestDialog());
		// The null permissions array is never read; only grantResults[0] decides.
		activity.onRequestPermissionsResult(0, null, new int[]{PackageManager.PERMISSION_GRANTED});
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
