/*
 * Reads a text-message packet. The T element's text is the message, and its CancelledOrderNo,
 * Action and OrderNo attributes name the related orders and action. Both integer readers pass
 * Integer.MIN_VALUE as the default.
 */
package com.telnelia.network.rx.xml.parsers;

import com.ximpleware.VTDNav;

/**
 * Парсер сообщения.
 */
public class MessageXMLParser extends AbstractXMLPacketParser {
    private static final String MESSAGE = "T";
    private static final String CANCELED_ORDER_NUMBER_ATTRIBUTE = "CancelledOrderNo";
    private static final String ACTION_ATTRIBUTE = "Action";
    private static final String ORDER_NUMBER_ATTRIBUTE = "OrderNo";


    /**
     * Возвращает номер отменённого заказа.
     *
     * @return номер отменённого заказа
     */
    public static int getCanceledOrderID(VTDNav packet) {
        return getDataElementAttributeInt(packet, MESSAGE, CANCELED_ORDER_NUMBER_ATTRIBUTE, Integer.MIN_VALUE);
    }

    /**
     * Возвращает действие.
     *
     * @return действие
     */
    public static String getAction(VTDNav packet) {
        return getDataElementAttributeString(packet, MESSAGE, ACTION_ATTRIBUTE);
    }

    /**
     * Reads OrderNo, a separate attribute from CancelledOrderNo, with the same Integer.MIN_VALUE
     * default.
     */
    public static int getOrderId(VTDNav packet) {
        return getDataElementAttributeInt(packet, MESSAGE, ORDER_NUMBER_ATTRIBUTE, Integer.MIN_VALUE);
    }

    /**
     * Возвращает текст сообщения.
     *
     * @return текст сообщения
     */
    public static String getMessage(VTDNav packet) {
        return getDataElementValueString(packet, MESSAGE);
    }


}
