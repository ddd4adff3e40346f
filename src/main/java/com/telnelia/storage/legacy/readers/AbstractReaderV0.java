/*
 * Shared base for readers of the oldest format, which joins fields with a single separator
 * character and writes dates as text in the formatter's pattern.
 */
package com.telnelia.storage.legacy.readers;

import android.text.TextUtils;

import java.util.regex.Pattern;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public abstract class AbstractReaderV0<T> implements ILegacyReader<T> {

	public DateTimeFormatter dateTimeFormatter;

	public static String separator = Character.toString('\u00b8');

	public static Pattern compiledSeparatorPattern = Pattern.compile(separator);

	public AbstractReaderV0() {
		super();
		dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd-HH-mm.ss");
	}

	/**
	 * Expects the value to begin with the separator and drops it, so separator + "a" + separator +
	 * "b" gives ["a", "b"]. Null or empty input gives null.
	 */
	public static String[] split(final String value) {
		if (TextUtils.isEmpty(value) || value.length() < separator.length())
			return null;

		return compiledSeparatorPattern.split(value.substring(separator.length()));
	}
}
