/*
 * A class with no declared members, so it carries no state.
 */
package com.telnono.daily.weather.home.model;

public class WeatherHourlyModel {
}
