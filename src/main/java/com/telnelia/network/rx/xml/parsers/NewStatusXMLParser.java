/*
 * Reads a driver status-change packet. The NS element's integer text selects a NewStatusEnum
 * constant, and its attributes give the queue place, full queue place and sector. The T element
 * carries text whose meaning depends on that status, and isNewStatusPresent checks whether NS was
 * sent at all.
 */
package com.telnelia.network.rx.xml.parsers;

import com.ximpleware.VTDNav;

import com.telnelia.network.rx.models.NewStatus;

public class NewStatusXMLParser extends AbstractXMLPacketParser {
    private static final String NEW_STATUS = "NS";
    private static final String NEW_STATUS_FULL_QUEUE_PLACE = "FullQueuePlace";
    private static final String NEW_STATUS_QUEUE_PLACE = "QueuePlace";
    private static final String NEW_STATUS_CURRENT_SECTOR = "Sector";
    private static final String TEXT_INFORMATION = "T";



    /**
     * Both queue readers pass -1 as the default.
     */
    public static int getQueuePlace(VTDNav packet) {
        return getDataElementAttributeInt(packet, NEW_STATUS, NEW_STATUS_QUEUE_PLACE, -1);
    }

    public static int getFullQueuePlace(VTDNav packet) {
        return getDataElementAttributeInt(packet, NEW_STATUS, NEW_STATUS_FULL_QUEUE_PLACE, -1);
    }

    public static String getCurrentSector(VTDNav packet) {
        return getDataElementAttributeString( packet, NEW_STATUS, NEW_STATUS_CURRENT_SECTOR);
    }

    public static NewStatus.NewStatusEnum getNewStatus(VTDNav packet) {
        // Compares the integer, read with a default of -1, against each constant's packet value in
        // the order written, so the first match wins. A value that matches none of them gives
        // NONE.
        int newStatusValue = getDataElementValueInt(packet, NEW_STATUS, -1);
        if (newStatusValue == NewStatus.NewStatusEnum.OPEN.getPacketValue())
        {
            return NewStatus.NewStatusEnum.OPEN;
        }
        else if (newStatusValue == NewStatus.NewStatusEnum.DRIVER_IS_OPEN_AND_IN_QUEUE.getPacketValue())
        {
            return NewStatus.NewStatusEnum.DRIVER_IS_OPEN_AND_IN_QUEUE;
        }
        else if (newStatusValue == NewStatus.NewStatusEnum.CLOSED_FROM_OFFICE.getPacketValue())
        {
            return NewStatus.NewStatusEnum.CLOSED_FROM_OFFICE;
        }
        else if (newStatusValue == NewStatus.NewStatusEnum.CLOSED_FOR_TIME.getPacketValue())
        {
            return NewStatus.NewStatusEnum.CLOSED_FOR_TIME;
        }
        else if (newStatusValue == NewStatus.NewStatusEnum.CLOSED_FOR_REST.getPacketValue())
        {
            return NewStatus.NewStatusEnum.CLOSED_FOR_REST;
        }
        else if (newStatusValue == NewStatus.NewStatusEnum.WRONG_LOGIN_OR_PASSWORD.getPacketValue())
        {
            return NewStatus.NewStatusEnum.WRONG_LOGIN_OR_PASSWORD;
        }
        else if (newStatusValue == NewStatus.NewStatusEnum.GPRS_IS_NOT_PERMITTED.getPacketValue())
        {
            return NewStatus.NewStatusEnum.GPRS_IS_NOT_PERMITTED;
        }
        return NewStatus.NewStatusEnum.NONE;
    }

    /**
     * @return True, если тег смены статуса передан.
     */
    public static boolean isNewStatusPresent(VTDNav packet) {
        // Checks for an NS node under I, naming both tags as literals instead of the constants
        // above.
        return isPresent(packet, "I", "NS");
    }

    /**
     * This method and getSectorAndQueue read the same T element and return identical text; the
     * caller picks which one to use based on the status.
     */
    public static String getTimeDriverIsClosedFor(VTDNav packet) {
        return getDataElementValueString(packet, TEXT_INFORMATION);
    }

    public static String getSectorAndQueue(VTDNav packet) {
        return getDataElementValueString(packet, TEXT_INFORMATION);
    }

}
