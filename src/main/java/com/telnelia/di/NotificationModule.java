/*
 * Supplies an order notification manager by creating a new OrderNotificationManager on each
 * request.
 */
package com.telnelia.di;

import com.telnelia.notificationtimer.IOrderNotificationManager;
import com.telnelia.notificationtimer.OrderNotificationManager;

public class NotificationModule {

    public IOrderNotificationManager getOrderNotificationManager(){
        return new OrderNotificationManager();
    }
}
