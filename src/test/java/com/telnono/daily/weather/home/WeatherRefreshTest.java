/*
 * Runs the refresh end to end: a local HTTP server answers at weather_url, and a broadcast to
 * MyReceiver drives the task. The tests check the started service's notification and foreground
 * state, as well as the cases that start no service.
 */
package com.telnono.daily.weather.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.location.*;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import com.telnono.daily.weather.home.globals.AppGlobals;
import com.telnono.daily.weather.home.notification.*;
import java.net.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class WeatherRefreshTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private HttpServer server;
	/**
	 * These are fields so a test can change the answer between broadcasts; requests counts every
	 * hit on the server.
	 */
	private int status = 200, requests;
	private String body = "{\"city\": \"Oslo\", \"temperature\": -3.4, \"text\": \"Light snow\"}";

	@Before
	public void serve() throws Exception {
		URI uri = URI.create(app.getString(R.string.weather_url));
		// Binds to the port from weather_url on localhost, so that resource must name a local
		// address for requests to arrive here.
		server = HttpServer.create(new InetSocketAddress("localhost", uri.getPort()), 0);
		// The handler ignores lat and lon, so every location gets the same body.
		server.createContext(uri.getPath(), exchange -> {
			requests++;
			byte[] bytes = body.getBytes();
			exchange.sendResponseHeaders(status, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		// Running tasks inline finishes doInBackground as soon as a task is executed; only
		// onPostExecute waits for the main looper to idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private Intent broadcast(boolean located) {
		if (located) {
			Location oslo = new Location(LocationManager.NETWORK_PROVIDER);
			oslo.setLatitude(59.91);
			oslo.setLongitude(10.75);
			shadowOf(app.getSystemService(LocationManager.class))
					.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, oslo);
		}
		app.sendBroadcast(new Intent(app, MyReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedService();
	}

	@Test
	public void broadcastShowsWeatherInOngoingNotification() {
		Intent started = broadcast(true);
		Notification note = started.getParcelableExtra("note");
		assertEquals("Oslo", note.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("-3° Light snow", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		ForegroundEnablingService service = Robolectric.buildService(ForegroundEnablingService.class, started)
				.create().startCommand(0, 1).get();
		assertEquals(AppGlobals.OGID, shadowOf(service).getLastForegroundNotificationId());
		assertNotEquals(0, shadowOf(service).getLastForegroundNotification().flags & Notification.FLAG_ONGOING_EVENT);
		// START_REDELIVER_INTENT has the system restart a killed service with the same intent, so
		// the note extra comes back.
		assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(started, 0, 2));
	}

	@Test
	public void withoutLocationNoRequestIsSent() {
		assertNull(broadcast(false));
		assertEquals(0, requests);
	}

	@Test
	public void failedOrUnreadableAnswerStartsNoService() {
		status = 500;
		assertNull(broadcast(true));
		status = 200;
		body = "not json";
		assertNull(broadcast(true));
		// Both broadcasts reached the server, so each null came from the failed answer, not from a
		// skipped request.
		assertEquals(2, requests);
	}
}
