/*
 * Holds one parsed weather answer in final fields, set once by AppGlobals and read for the
 * notification.
 */
package com.telnono.daily.weather.home.model;

public class CurrentConditionModel {
	public final String city;
	public final double temperature;
	public final String text;

	public CurrentConditionModel(String city, double temperature, String text) {
		this.city = city;
		this.temperature = temperature;
		this.text = text;
	}
}
