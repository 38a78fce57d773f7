/*
 * Shows how much of the moon is lit and schedules an hourly MyReceiver broadcast. Once coarse
 * location is allowed, either at once or after a grant, it also starts the weather refresh with
 * its loader.
 */
package com.telnono.daily.weather.home.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.telnono.daily.weather.home.R;
import com.telnono.daily.weather.home.globals.AppGlobals;
import com.telnono.daily.weather.home.notification.MyReceiver;
import com.telnono.daily.weather.home.utils.CustomFontTextView;
import com.telnono.daily.weather.home.utils.MoonPhase;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Lit fraction: angle 0 gives (1+1)/2 = 1, shown as 100; π/2 gives 0.5, shown as 50; π
		// gives 0.
		double lit = (1 + Math.cos(new MoonPhase().getPhaseAngle(null))) / 2;
		((CustomFontTextView) findViewById(R.id.moon))
				.setText(getString(R.string.moon_lit, Math.round(lit * 100)));

		((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(
				AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR,
				AlarmManager.INTERVAL_HOUR,
				PendingIntent.getBroadcast(this, 0, new Intent(this, MyReceiver.class), 0));

		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
				== PackageManager.PERMISSION_GRANTED) {
			new AppGlobals.getMapDataAsync(this, "loader").execute();
		} else {
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// An interrupted request yields an empty grantResults, which the length test treats as a
		// denial.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			new AppGlobals.getMapDataAsync(this, "loader").execute();
		}
	}
}
