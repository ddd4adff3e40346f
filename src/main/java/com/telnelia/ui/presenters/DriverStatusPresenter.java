/*
 * Turns the driver's connection and status snapshot into one status line. getStatusString picks
 * the text from the connection state. While disconnected, the last received NewStatus picks it
 * instead, and CLOSED_FOR_TIME goes to getClosedForTimeString for an hours/minutes phrase. Once
 * connected, getOpenedDriverTextResourceId chooses between the busy and free texts. The CONNECTING
 * text also reads the current IP index and the connection error count from NetService.
 */
package com.telnelia.ui.presenters;

import android.content.Context;

import com.telnelia.R;
import com.telnelia.network.NetworkUtils;
import com.telnelia.network.impl.NetService;
import com.telnelia.network.rx.models.DriverStatesEnum;
import com.telnelia.network.rx.models.NewStatus;
import com.telnelia.storage.FunctionalPermissions;
import com.telnelia.storage.FunctionalPermissionsUtils;
import com.telnelia.ui.StateIndicatorDataAccumulator;
import com.telnelia.util.Utils;

public class DriverStatusPresenter {
    /**
     * The argument is in hours with a fraction, and 0 gives an empty string. For 1.5, hour = 1 and
     * minute = (90 % 60) = 30, giving the short hour name plus minutes. For 0.25, hour = 0 and
     * only "15 minutes" is built. For 2.0, minute = 0, so the long hour name is used. Casting to
     * int truncates, so any part of a minute is dropped.
     */
    private static String getClosedForTimeString(Context context, float timeDriverIsClosedFor) {
        if (timeDriverIsClosedFor == 0) {
            return "";
        }

        final int hour = (int) timeDriverIsClosedFor;
        final int minute = (int) ((timeDriverIsClosedFor * 60) % 60);

        final StringBuilder sb = new StringBuilder();
        sb.append(context.getString(R.string.close_for_time))
                .append(' ');
        if (hour == 0) {
            sb.append(minute)
                    .append(' ')
                    .append(context.getString(R.string.minutes));
        } else {
            sb.append(hour)
                    .append(' ');

            if (minute == 0) {
                sb.append(context.getString(R.string.hours_long_name));
            } else {
                sb.append(context.getString(R.string.hours_shot_name))
                        .append(' ')
                        .append(minute)
                        .append(' ')
                        .append(context.getString(R.string.minutes));
            }
        }

        return sb.toString();
    }

    /**
     * The busy text is used only when functional permissions allow driver states and the state is
     * BUSY. Every other case shows the free text.
     */
    private static int getOpenedDriverTextResourceId(FunctionalPermissions functionalPermissions, DriverStatesEnum driverState) {
        if (FunctionalPermissionsUtils.isDriverStateAllowed(functionalPermissions) &&
                (driverState == DriverStatesEnum.BUSY)) {
            return R.string.driver_busy1;
        }

        return R.string.driver_free;
    }

    public static String getStatusString(Context context, StateIndicatorDataAccumulator stateIndicatorDataAccumulator) {
        final DriverStatesEnum driverStatesEnum = stateIndicatorDataAccumulator.getDriverStatesEnum();
        final NewStatus newStatus = stateIndicatorDataAccumulator.getNewStatus();
        final FunctionalPermissions functionalPermissions = stateIndicatorDataAccumulator.getFunctionalPermissions();
        switch (stateIndicatorDataAccumulator.getConnectionStatesEnum()) {
            // While disconnected, the text depends on the last received new status.
            case DISCONNECTED:
            case DISCONNECTING: {
                // A null status, a null enum or NONE falls through to the generic not_open text
                // below.
                if (newStatus != null && newStatus.getNewStatusEnum() != null && newStatus.getNewStatusEnum() != NewStatus.NewStatusEnum.NONE) {
                    switch (newStatus.getNewStatusEnum()) {
                        case OPEN:
                        case DRIVER_IS_OPEN_AND_IN_QUEUE:
                            return context.getString(R.string.close_becouse_holiday);
                        case CLOSED_FROM_OFFICE:
                            return context.getString(R.string.close_with_office);
                        case CLOSED_FOR_TIME:
                            return getClosedForTimeString(context, newStatus.getTimeDriverIsClosedFor());
                        case CLOSED_FOR_REST:
                            return context.getString(R.string.close_becouse_holiday);
                        case WRONG_LOGIN_OR_PASSWORD:
                            return context.getString(R.string.close_login_fail);
                        case GPRS_IS_NOT_PERMITTED:
                            return context.getString(R.string.close_gprs_disable);
                        case NONE:
                            return "";
                    }
                }
                return context.getString(R.string.not_open);
            }
            // The IP index is shown counting from 1. The trailing "%d" is left unfilled here, so
            // the returned text still holds that placeholder before the seconds label.
            case CONNECTING: {
                final StringBuilder sb = new StringBuilder(64);
                sb.append(context.getString(R.string.ip_address))
                        .append(' ')
                        .append(NetService.getTransientStorage().getNetworkSettings().getCurrentIPIndex() + 1)
                        .append(' ')
                        .append(context.getString(R.string.try_connection))
                        .append(' ')
                        .append(Utils.getConnectionErrors(NetService.getConnectionManager().getConnectionErrors(),
                                NetworkUtils.getIPAddressesCount(NetService.getTransientStorage().getNetworkSettings())))
                        .append(' ')
                        .append('(')
                        .append("%d")
                        .append(' ')
                        .append(context.getString(R.string.seconds))
                        .append(')');
                return sb.toString();
            }
            case AUTHORIZING_SERVER:
            case AUTHORIZING_CLIENT: {
                return context.getString(R.string.client_authorization);
            }
            case UPDATING_SOUND_FILES: {
                return context.getString(R.string.update_mp3);
            }
            case CONNECTED: {
                return context.getString(getOpenedDriverTextResourceId(functionalPermissions, driverStatesEnum));
            }
            case LOADING_ETHER: {
                return context.getString(R.string.ether_loading);
            }
        }
        // Connection states with no case above give an empty string.
        return "";
    }
}
