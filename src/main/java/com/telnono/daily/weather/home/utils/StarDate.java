/*
 * Keeps an instant as epoch milliseconds, read from the clock or parsed from text, and converts it
 * to Julian years.
 */
package com.telnono.daily.weather.home.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * An instant in UTC, read as decimal years for MoonPhase.
 */
public class StarDate {
	private static final double DAY_MILLIS = 86400000.0;
	/** 2000 January 1.5 UTC, JD 2451545.0. */
	private static final double J2000_MILLIS = 946728000000.0;

	private final double millis;

	/** Now. */
	public StarDate() {
		millis = System.currentTimeMillis();
	}

	/** Reads "year month day", e.g. "2000 January 1.5", where the day may have a fraction. */
	public StarDate(String date) {
		// Fewer than three parts, or a day that is not a number, throw unwrapped unchecked
		// exceptions.
		String[] parts = date.trim().split("\\s+");
		SimpleDateFormat format = new SimpleDateFormat("yyyy MMMM", Locale.ENGLISH);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			// Parses midnight on the month's first day and adds day − 1 days: "2000 January 1.5"
			// gives 946684800000 + 43200000 = 946728000000 ms, so decimalYears() is 2000.0.
			millis = format.parse(parts[0] + " " + parts[1]).getTime()
					+ (Double.parseDouble(parts[2]) - 1) * DAY_MILLIS;
		} catch (ParseException e) {
			throw new IllegalArgumentException(date, e);
		}
	}

	/** Julian years of 365.25 days, with 2000 January 1.5 as 2000.0. */
	public double decimalYears() {
		return 2000 + (millis - J2000_MILLIS) / (365.25 * DAY_MILLIS);
	}
}
