package com.cynoro.util.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DateUtils {

	private DateUtils() {
	}

	/**
	 * Prints the calendar in its own time zone; null stays null, so an unset date prints as unset.
	 */
	public static String toString(Calendar calendar) {
		if (calendar == null) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		format.setTimeZone(calendar.getTimeZone());
		return format.format(calendar.getTime());
	}
}
