/*
 * Runs the app as a foreground service, showing a Notification handed in through the start intent.
 * onStartCommand stores it in note and passes it to the static helper. The helper marks it ongoing
 * and posts it under the fixed id AppGlobals.OGID on every API level.
 */
package com.telnono.daily.weather.home.notification;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.telnono.daily.weather.home.globals.AppGlobals;

public class ForegroundEnablingService extends Service {

	Notification note;

	/**
	 * A fixed id means each later start replaces the same foreground notification rather than
	 * adding another.
	 */
	private static final int NOTIFICATION_ID =AppGlobals.OGID;

	@Override
	public IBinder onBind(Intent intent) {
		// Started only, never bound; returning null refuses any bind request.
		return null;
	}

	/**
	 * Expects a Notification parcelable under "note". START_REDELIVER_INTENT asks the system to
	 * recreate the service if it is killed and to hand it the last intent again.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		note = intent.getParcelableExtra("note");
		startForeground(this, note);

		return START_REDELIVER_INTENT;
	}

	private static void startForeground(final Service service, final Notification notification)
	{
		if (Build.VERSION.SDK_INT >= 26) {
			Notification.Builder notificationBuilder = new Notification.Builder(service, MyReceiver.ANDROID_CHANNEL_ID);
			// Sets the flag on the passed Notification object itself, so the instance held in note
			// carries the ongoing flag too.
			notification.flags |= Notification.FLAG_ONGOING_EVENT;

			service.startForeground(NOTIFICATION_ID, notification);

		} else {
			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(service);
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
			service.startForeground(NOTIFICATION_ID, notification);

		}
	}
}
