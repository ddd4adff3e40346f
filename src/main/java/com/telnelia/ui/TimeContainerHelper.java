/*
 * Builds the arrival-time buttons for an order panel, either as three fixed buttons or as a row
 * with one button per value, and decides whether the time container is shown. Each button stores
 * its time value as its tag and gets the caller's click listener, so the listener can read the
 * chosen value from the clicked view. The button matching selectedValue is toggled, and text
 * colour follows the light or dark theme setting.
 */
package com.telnelia.ui;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnelia.R;
import com.telnelia.model.impl.dao.BaseOrder;
import com.telnelia.storage.Settings;
import com.telnelia.view.CheckableTimeButton;
import com.telnelia.view.MTCAApplication;

import java.util.ArrayList;

public class TimeContainerHelper
{

	public static boolean checkTimeVisibility( final BaseOrder order, final View vTimeContainer )
	{
		boolean visible = false;

		// The container is shown when there is no order, its arrival time is undefined, or there
		// is no view; all these cases return true, even when no view was changed.
		if( order == null || order.isArrivalTimeUndefined || vTimeContainer == null )
		{
			if( vTimeContainer != null )
				vTimeContainer.setVisibility( View.VISIBLE );
			visible = true;
		}
		else
		{
			// Hidden only for an order with a defined arrival time, which returns false.
			vTimeContainer.setVisibility( View.GONE );
		}

		return visible;
	}

	public static CheckableTimeButton getButtonInsideScroll( final LinearLayout llTimeLayout,
			final String order_currency,
			final Integer time,
			final LayoutInflater inflater )
	{
		// Inflated with no parent, so setLayoutParams must supply layout parameters before the
		// button is added.
		final CheckableTimeButton btnInsideScroll = (CheckableTimeButton)inflater
				.inflate( R.layout.order_delivery_time_item, null );

		btnInsideScroll.setId( View.generateViewId() );
		// This Integer tag is what click listeners read back as the chosen time.
		btnInsideScroll.setTag( time );

		setThemedTextColor( btnInsideScroll );

		( (TextView)btnInsideScroll.findViewById( R.id.tvTime ) ).setText( String.valueOf( time ) );
		// The cast truncates the dimension before the multiply, e.g. a 4.5 px dimension gives 4
		// and a minimum width of 40.
		btnInsideScroll.setMinimumWidth( (int)llTimeLayout
				.getContext()
				.getResources()
				.getDimension( R.dimen.extra_charges_margin_left ) * 10 );
		return btnInsideScroll;
	}

	public static void getTimeButtonsNoScroll( final LinearLayout llTimeContainer,
			final ArrayList<Integer> arrFromFaster,
			final int selectedValue,
			final LayoutInflater inflater,
			final View.OnClickListener listener )
	{
		final LinearLayout llTime3 = (LinearLayout)inflater.inflate( R.layout.order_bottom_panel_time3_layout, null );

		// arrFromFaster must hold at least three values; only the first three are used, and a
		// shorter list throws IndexOutOfBoundsException.
		setOneButtonText( llTime3, R.id.tvTimeOne, R.id.llButtonOne, arrFromFaster.get( 0 ), selectedValue, listener );
		setOneButtonText( llTime3, R.id.tvTimeTwo, R.id.llButtonTwo, arrFromFaster.get( 1 ), selectedValue, listener );
		setOneButtonText( llTime3, R.id.tvTimeThree, R.id.llButtonThree, arrFromFaster.get( 2 ), selectedValue,
				listener );

		llTime3.setLayoutParams( new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT ) );

		llTimeContainer.addView( llTime3 );
	}

	public static void setLayoutParams( final LinearLayout llTimeLayout,
			final CheckableTimeButton btnInsideScroll,
			final View.OnClickListener listener )
	{
		final RadioGroup.LayoutParams lp =
				new RadioGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
		// Truncated the same way as the width: 4.5 px becomes 4, so the left margin is 8.
		lp.leftMargin = (int)llTimeLayout
				.getContext()
				.getResources()
				.getDimension( R.dimen.extra_charges_margin_left ) * 2;
		btnInsideScroll.setLayoutParams( lp );

		btnInsideScroll.setOnClickListener( listener );
	}

	public static void setOneButtonText( final LinearLayout llTime,
			final int timeTextViewID,
			final int buttonViewID,
			final Integer timeNumber,
			final int selectedValue,
			final View.OnClickListener listener )
	{
		final CheckableTimeButton btnInsideScroll = (CheckableTimeButton)llTime.findViewById( buttonViewID );
		setThemedTextColor( btnInsideScroll );

		( (TextView)llTime.findViewById( timeTextViewID ) ).setText( String.valueOf( timeNumber ) );

		btnInsideScroll.setTag( timeNumber );

		btnInsideScroll.setOnClickListener( listener );

		// timeNumber is unboxed for this comparison, so it must not be null; a match calls toggle
		// once.
		if( timeNumber == selectedValue )
			btnInsideScroll.toggle();
	}

	public static void setThemedTextColor( final CheckableTimeButton btnInsideScroll )
	{
		ColorStateList colors = ContextCompat
				.getColorStateList( MTCAApplication.getApplication().getBaseContext(), R.color.tv_time_color_selector_light );

		// Light colours are the default and are replaced only when the dark theme is set.
		if( Settings.isThemeDark() )
			colors = ContextCompat.getColorStateList( MTCAApplication.getApplication().getBaseContext(), R.color.tv_time_color_selector_dark );

		// Only direct TextView children are coloured; text views nested deeper are not reached.
		for( int i = 0; i < btnInsideScroll.getChildCount(); i++ )
		{
			if( btnInsideScroll.getChildAt( i ) instanceof TextView )
				( (TextView)btnInsideScroll.getChildAt( i ) ).setTextColor( colors );
		}
	}

	public static void setupTimeButtonsInsideScroll( final LinearLayout llTimeContainer,
			final ArrayList<Integer> arrFromFaster,
			final int selectedValue,
			final String order_currency,
			final LayoutInflater inflater,
			final View.OnClickListener listener )
	{
		final RelativeLayout rlTimeScrollLayout =
				(RelativeLayout)inflater.inflate( R.layout.order_bottom_panel_time_layout, null );
		final LinearLayout llTimeLayout = (LinearLayout)rlTimeScrollLayout.findViewById( R.id.llTimeLayout );

		for( int i = 0; i < arrFromFaster.size(); i++ )
		{
			final CheckableTimeButton btnInsideScroll =
					getButtonInsideScroll( llTimeLayout, order_currency, arrFromFaster.get( i ), inflater );
			setLayoutParams( llTimeLayout, btnInsideScroll, listener );
			llTimeLayout.addView( btnInsideScroll );

			// The Integer is unboxed, so values are compared rather than references, and large
			// equal numbers still match.
			if( arrFromFaster.get( i ) == selectedValue )
				btnInsideScroll.toggle();
		}

		// With no selection, the first button is toggled so that one time is chosen; an empty list
		// leaves nothing toggled.
		if( selectedValue == 0 && llTimeLayout.getChildCount() > 0 )
			( (CheckableTimeButton)llTimeLayout.getChildAt( 0 ) ).toggle();

		llTimeContainer.addView( rlTimeScrollLayout );
	}
}
