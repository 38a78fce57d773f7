/*
 * Refreshes the ongoing weather notification. Off the main thread the task reads the network
 * provider's last known location, fetches the weather for it and parses city, temperature and
 * text. Back on the main thread it closes any loader and passes the built notification to
 * ForegroundEnablingService. Any failure yields null, which starts no service.
 */
package com.telnono.daily.weather.home.globals;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.telnono.daily.weather.home.R;
import com.telnono.daily.weather.home.model.CurrentConditionModel;
import com.telnono.daily.weather.home.notification.ForegroundEnablingService;
import com.telnono.daily.weather.home.notification.MyReceiver;
import com.telnono.daily.weather.home.utils.CustomDialogClass;

import org.json.JSONException;
import org.json.JSONObject;

public class AppGlobals {

	/** Id of the ongoing weather notification. */
	public static final int OGID = 101;

	/**
	 * Fetches the current weather for the last known location and shows it in the ongoing
	 * notification. "normal" runs silently; any other mode shows the loader dialog meanwhile.
	 */
	public static class getMapDataAsync extends AsyncTask<Void, Void, CurrentConditionModel> {

		private final Context context;
		private final String mode;
		/**
		 * Stays null in "normal" mode, which is why onPostExecute checks it before dismissing.
		 */
		private CustomDialogClass dialog;

		public getMapDataAsync(Context context, String mode) {
			this.context = context;
			this.mode = mode;
		}

		@Override
		protected void onPreExecute() {
			if (!"normal".equals(mode)) {
				dialog = new CustomDialogClass(context, mode);
				dialog.show();
			}
		}

		@Override
		protected CurrentConditionModel doInBackground(Void... params) {
			try {
				// Without location permission this throws SecurityException, caught below; a null
				// location means no fix yet, and nothing is requested.
				Location location = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
						.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				if (location == null) {
					return null;
				}
				// For latitude 59.91 and longitude 10.75 the query is "?lat=59.91&lon=10.75", so
				// weather_url must hold no query of its own.
				String res = new WebServiceOperations(context).get(context.getString(R.string.weather_url)
						+ "?lat=" + location.getLatitude() + "&lon=" + location.getLongitude());
				if (res == null) {
					return null;
				}
				JSONObject json = new JSONObject(res);
				return new CurrentConditionModel(json.getString("city"),
						json.getDouble("temperature"), json.getString("text"));
			} catch (SecurityException | JSONException e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(CurrentConditionModel current) {
			// Dismissed before the null check so the loader also closes when a refresh fails.
			if (dialog != null) {
				dialog.dismiss();
			}
			if (current == null) {
				return;
			}
			// Math.round rounds halves upward, so both -3.4 and -3.5 show as "-3°".
			Intent intent = new Intent(context, ForegroundEnablingService.class).putExtra("note",
					new NotificationCompat.Builder(context, MyReceiver.ANDROID_CHANNEL_ID)
							.setSmallIcon(android.R.drawable.ic_menu_day)
							.setContentTitle(current.city)
							.setContentText(Math.round(current.temperature) + "° " + current.text)
							.build());
			// On API 26 and up the channel must exist before the notification can post, and a
			// foreground start obliges ForegroundEnablingService to call startForeground soon
			// after.
			if (Build.VERSION.SDK_INT >= 26) {
				context.getSystemService(NotificationManager.class).createNotificationChannel(
						new NotificationChannel(MyReceiver.ANDROID_CHANNEL_ID,
								MyReceiver.ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW));
				context.startForegroundService(intent);
			} else {
				context.startService(intent);
			}
		}
	}
}
