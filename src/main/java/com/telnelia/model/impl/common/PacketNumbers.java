/*
 * Integer codes naming each packet type sent to or from the server, so senders and parsers can
 * switch on one shared value. Request and response codes usually take adjacent numbers. The
 * constants are grouped by feature, not listed in numeric order.
 */
package com.telnelia.model.impl.common;

public class PacketNumbers {

    /**
     * NONE is 0, below the lowest real code 0x0001, and INVALID_PACKET is negative, so neither can
     * equal any packet type below.
     */
    public static final int NONE = 0;
    public static final int INVALID_PACKET = -1;

    /**
     * Values are hex, so 0x000a is 10 and 0x001a is 26. Every constant must stay unique, since a
     * switch with two equal case labels will not compile.
     */
    public static final int LOGIN_REQUEST = 0x0001;
    public static final int LOGIN_RESPONSE = 0x0002;
    public static final int LOGIN_SUCCESS = 0x0003;
    public static final int LOGIN_FAILED = 0x0004;
    public static final int PING = 0x0005;
    public static final int PONG = 0x0006;

    /**
     * Numbering jumps from 0x0006 to 0x0009 here and from 0x0010 to 0x0012 below, so 0x0007,
     * 0x0008 and 0x0011 have no name in this class.
     */
    public static final int ORDER_ACCEPT = 0x0009;
    public static final int ORDER_DECLINE = 0x000a;
    public static final int MESSAGE = 0x000b;
    public static final int ENTER_SECTOR = 0x000c;
    public static final int EXIT_SECTOR = 0x000d;
    public static final int NEW_STATUS = 0x000e;
    public static final int REQUEST_SECTORS_INFO = 0x000f;

    public static final int CALL_PASSENGER = 0x0010;
    public static final int WITH_PASSENGER = 0x0012;
    public static final int CLOSE_ORDER = 0x0013;
    public static final int ROUTE_PROLONGATION = 0x0014;
    public static final int BE_LATE_PACKET = 0x0015;
    public static final int ETHER_ORDER_DIFF = 0x0016;
    public static final int ETHER_ORDER_ACCEPT = 0x0017;

    public static final int CALL_DISPATCHER = 0x0019;
    public static final int LAST_ORDER_INFO = 0x001a;
    public static final int COMMON_ORDER_INFO = 0x001b;
    public static final int DYNAMIC_MENU_FUNCTION_CALL = 0x001c;
    public static final int ATTACK_ALARM = 0x001d;
    public static final int EXIT = 0x001e;
    public static final int QUERY_CALLWAY_DRIVER_TO_PASSENGER = 0x001f;
    public static final int SEND_MESSAGE = 0x0020;
    public static final int REQUEST_FULL_SECTORS_INFO = 0x0021;
    public static final int GIVE_PLACE_TO_FOLLOWING = 0x0022;
    public static final int AT_ADDRESS = 0x0023;
    public static final int STANDING = 0x0024;
    public static final int LEAVE_ORDER = 0x0025;
    public static final int CANNOT_FIND = 0x0026;
    public static final int TO_HOME = 0x0027;
    public static final int LOGIN_CAN_SYNC = 0x0028;

    //Sector sounds
    public static final int SECTOR_SOUNDS_REQUEST = 0x0029;
    /**
     * In each of these sound pairs the response is the request plus one, for example 0x0029 and
     * 0x002A.
     */
    public static final int SECTOR_SOUNDS_RESPONSE = 0x002A;
    //Sector sounds as MP3
    public static final int SECTOR_SOUNDS_MP3_REQUEST = 0x002B;
    public static final int SECTOR_SOUNDS_MP3_RESPONSE = 0x002C;
    //Concrete sector sounds as MP3
    public static final int CONCRETE_SECTOR_MP3_REQUEST = 0x002D;
    public static final int CONCRETE_SECTOR_MP3_RESPONSE = 0x002E;
    //Sector sounds synchronization
    public static final int SECTOR_SOUNDS_SYNCHRONIZE_FINISH = 0x002f;

    /**
     * This code is distinct from START_SECTOR_MONITORING and STOP_SECTOR_MONITORING, which use
     * 0x003f and 0x0040 further down.
     */
    public static final int SECTOR_MONITORING = 0x0041;

    public static final int GPS_PACKET = 0x0042;
    public static final int QUANETRO_START_REQUEST = 0x0043;
    public static final int QUANETRO_START_RESPONSE = 0x0044;
    public static final int QUANETRO_STOP_REQUEST = 0x0045;
    public static final int QUANETRO_STOP_RESPONSE = 0x0046;
    public static final int QUANETRO_CONDITION_CHANGE = 0x0047;
    public static final int CHANGE_CRYPTO_KEY_REQUEST = 0x0048;
    public static final int CHANGE_CRYPTO_KEY_RESPONSE = 0x0049;

    public static final int RATING_CURRENT_INFO = 0x004a;
    public static final int RATING_HISTORY_REQUEST = 0x004b;
    public static final int RATING_HISTORY_RESPONSE = 0x004c;

    /**
     * This block uses 0x003c to 0x0040 but is declared after codes up to 0x004c, so file order
     * does not follow the numbers. Check the whole class before reusing a value.
     */
    public static final int QUERY_SERVER_TIME = 0x003d;
    public static final int SERVER_TIME = 0x003e;
    public static final int START_SECTOR_MONITORING = 0x003f;
    public static final int STOP_SECTOR_MONITORING = 0x0040;
    public static final int SET_ETHER_FILTER = 0x003c;


    /**
     * ACTION_RESPONSE 0x0063 and COMMUNICATE_ERROR 0x0064 are numerically adjacent even though
     * they are declared apart.
     */
    public static final int ACTION_RESPONSE = 0x0063;

    public static final int BALANCE_HISTORY_REQUEST = 0x005e;
    public static final int BALANCE_HISTORY_RESPONSE = 0x005f;

    //Car waiting timer start & end
    public static final int CAR_WAITING_START = 0x0060;
    public static final int CAR_WAITING_END = 0x0061;

    public static final int COMMUNICATE_ERROR = 0x0064;

    public static final int CREATE_QUANETRO_ORDER = 0x005c;

    //Get sector list
    public static final int SECTORS_LIST = 0x005d;

    public static final int DRIVER_STATE = 0x005a;

    //Set driver state
    public static final int SET_DRIVER_STATE = 0x005B;

    /**
     * Codes from 0x0050 to 0x006e below are declared in no set order; the auto-accept trio takes
     * 0x0054 to 0x0056.
     */
    public static final int ETHER_ARRIVE_DISTANCE_SETTING = 0x0058;
    public static final int ETHER_ARRIVE_DISTANCE_ORDER = 0x0059;

    //Idle state
    public static final int IDLE_STATE = 0x006e;

    //Extended filter preferences
    public static final int EXTENDED_FILTER_PREFERENCES = 0x0057;

    //Order auto-accept
    public static final int ORDER_AUTO_ACCEPT_FILTER = 0x0054;

    //Order auto-accept status
    public static final int ORDER_AUTO_ACCEPT_STATUS = 0x0055;

    //Acknowledge for order auto-accept turning status
    public static final int ORDER_AUTO_ACCEPT_STATUS_ACK = 0x0056;

    //Ether filter reset
    public static final int ETHER_FILTER_RESET = 0x0050;

}
