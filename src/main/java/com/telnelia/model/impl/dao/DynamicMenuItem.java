/*
 * Menu entry holding a name, a callback message and an int return parameter type, all final. The
 * two-argument constructor sets the type to 0.
 */
package com.telnelia.model.impl.dao;

public class DynamicMenuItem {

    private final String name;
    private final String callbackMessage;
    private final int returnParamType;

    public DynamicMenuItem(final String name, final String mess) {
        this.name = name;
        this.callbackMessage = mess;
        this.returnParamType = 0;
    }

    public DynamicMenuItem(final String name, final String mess, final int t) {
        this.name = name;
        this.callbackMessage = mess;
        this.returnParamType = t;
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof DynamicMenuItem) {
            return name.equals(((DynamicMenuItem) o).getName()) && callbackMessage.equals(((DynamicMenuItem) o).getCallbackMessage());
        }
        return false;
    }

    public String getCallbackMessage() {
        return callbackMessage;
    }

    public String getName() {
        return name;
    }

    public int getReturnParamType() {
        return returnParamType;
    }

}
