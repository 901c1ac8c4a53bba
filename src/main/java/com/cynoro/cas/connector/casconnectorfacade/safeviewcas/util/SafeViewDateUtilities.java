package com.cynoro.cas.connector.casconnectorfacade.safeviewcas.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public final class SafeViewDateUtilities {

	/**
	 * The date format of the SafeView CAS web service, always in UTC.
	 */
	private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

	private SafeViewDateUtilities() {
	}

	/**
	 * An unset date is sent as unset.
	 */
	public static String convert(Calendar calendar) {
		if (calendar == null) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(FORMAT);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(calendar.getTime());
	}
}
