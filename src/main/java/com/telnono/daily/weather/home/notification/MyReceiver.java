/*
 * Starts a fresh AppGlobals.getMapDataAsync job in the "normal" mode on each broadcast, using the
 * Context it receives; the fetching happens in that job, not here. It also defines the
 * notification channel id and name, and ForegroundEnablingService builds its notification builder
 * on API 26 and up with that channel id. The remaining fields hold weather lists, URLs, responses
 * and coordinates as instance state of the receiver.
 */
package com.telnono.daily.weather.home.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnono.daily.weather.home.activity.MainActivity;
import com.telnono.daily.weather.home.globals.AppGlobals;
import com.telnono.daily.weather.home.globals.WebServiceOperations;
import com.telnono.daily.weather.home.model.CurrentConditionModel;
import com.telnono.daily.weather.home.model.LocationLatLong;
import com.telnono.daily.weather.home.model.MainHourlyDailyCurrModel;
import com.telnono.daily.weather.home.model.WeatherDailymodel;
import com.telnono.daily.weather.home.model.WeatherHourlyModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MyReceiver  extends BroadcastReceiver {
	MainActivity mainActivity;
	Double temp;

	/**
	 * Shared with ForegroundEnablingService; changing this string points its builder at a
	 * different channel.
	 */
	public static final String ANDROID_CHANNEL_ID = "com.telnono.daily.weather.home.tracker.ANDROID";
	public static final String ANDROID_CHANNEL_NAME = "DailyWeather_Channel";

	private WebServiceOperations wsr;
	public ArrayList<WeatherHourlyModel> hourlyArrayData1 = new ArrayList<>();
	public WeatherDailymodel dailyArrayData1 = new WeatherDailymodel();
	public ArrayList<CurrentConditionModel> currConditionArrayData1 = new ArrayList<>();
	public ArrayList<MainHourlyDailyCurrModel> allModelData1 = new ArrayList<MainHourlyDailyCurrModel>();
	private ArrayList<LocationLatLong> latLongArray;

	private String strHourlyUrl, strHourlyRes,
			strDailyUrl, strDailyRes,
			strCurrConditionUrl, strCurrConditionRes,
			strMapUrl, strMapRes;

	private Type type;
	private String key;
	private String cityName;
	private Double latitude,longitude;

	int MID=0;


	@Override
	public void onReceive(Context context, Intent intent) {
		// Builds a new WebServiceOperations on each call, replacing any earlier one held in wsr.
		wsr= new WebServiceOperations(context);
		// A new job instance is created and executed for each broadcast, so repeated broadcasts
		// start separate jobs.
		new AppGlobals.getMapDataAsync(context,"normal").execute();
	}

}
