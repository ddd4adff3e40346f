/*
 * Keeps two clock offsets between a server and this device, and applies them to the local clock to
 * give server-aligned times. updateServerTime stores the offsets. The getters fall back to the
 * plain local clock while an offset still holds the Long.MIN_VALUE "not received" marker.
 */
package com.telnelia.time;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ServerTime
{

	/**
	 * Server time minus local time in milliseconds; a positive value means the server is ahead.
	 */
	private long	serverToLocalDelta			= Long.MIN_VALUE;
	private long	serverUTCToLocalUTCDelta	= Long.MIN_VALUE;

	private void updateServerToLocalDelta( final DateTime dateTime )
	{
		// dateTime - current date and time on server
		if( dateTime == null )
			return;

		final DateTime currentTime = DateTime.now();

		serverToLocalDelta = dateTime.minus( currentTime.getMillis() ).getMillis();
	}

	private void updateServerUTCToLocalUTCDelta( final DateTime dateTime )
	{
		// dateTime - current date and time on server in UTC format
		if( dateTime == null )
			return;

		final DateTimeZone utcZone = DateTimeZone.UTC;
		// withZoneRetainFields reads the server's wall-clock fields as UTC, whatever zone the
		// value carries; e.g. server fields of 12:00:05 against a local UTC reading of 12:00:00
		// give 5000.
		final long serverUTCEpoch = dateTime.withZoneRetainFields( utcZone ).getMillis();
		final long localUTCEpoch = DateTime.now( utcZone ).getMillis();

		serverUTCToLocalUTCDelta = serverUTCEpoch - localUTCEpoch;
	}

	public DateTime getCorrectedCurrentTime()
	{
		if( serverToLocalDelta == Long.MIN_VALUE )
			return DateTime.now();
		else
			return DateTime.now().plus( serverToLocalDelta );
	}

	public DateTime getCorrectedCurrentUTCTime()
	{
		// Prefers the UTC offset, then the general offset, then uncorrected local time.
		if( serverUTCToLocalUTCDelta == Long.MIN_VALUE )
			if( serverToLocalDelta == Long.MIN_VALUE )
				return DateTime.now().withZone( DateTimeZone.UTC );
			else
				return DateTime.now().plus( serverToLocalDelta ).withZone( DateTimeZone.UTC );
		else
			return DateTime.now( DateTimeZone.UTC ).plus( serverUTCToLocalUTCDelta );
	}

	public DateTime getRealCurrentTime()
	{
		return getCorrectedCurrentTime().withZoneRetainFields( DateTimeZone.UTC );
	}

	/**
	 * A null argument leaves its offset unchanged, so each offset can be updated on its own.
	 */
	public void updateServerTime( final DateTime zulu, final DateTime utc )
	{
		updateServerToLocalDelta( zulu );
		updateServerUTCToLocalUTCDelta( utc );

	}
}
