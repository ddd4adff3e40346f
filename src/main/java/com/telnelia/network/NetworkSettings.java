/*
 * Gson-stored connection settings whose fields are all exposed in both directions. Because the
 * class has a default constructor, the initializers (empty password, empty address array, index
 * -1) stay in place when stored JSON lacks those members.
 */
package com.telnelia.network;

import com.google.gson.annotations.Expose;

/**
 * Dispatch server addresses (up to three, empty slots allowed), port, login and password.
 * currentIPIndex is 0-based; -1 means none is chosen.
 */
public class NetworkSettings {

    /**
     * login is an int and defaults to 0 when no value is stored.
     */
    @Expose(serialize = true, deserialize = true)
    private int login;

    @Expose(serialize = true, deserialize = true)
    private String password = "";

    /**
     * The getter returns this same array, not a copy, so writes to the returned array change these
     * settings.
     */
    @Expose(serialize = true, deserialize = true)
    private String[] ipAddresses = new String[0];

    @Expose(serialize = true, deserialize = true)
    private int port;

    /**
     * Starting from -1, NetworkUtils.switchToNextIP first tries slot (-1 + 1 + 3) % 3 = 0 for
     * three slots, so the first filled slot is chosen.
     */
    @Expose(serialize = true, deserialize = true)
    private int currentIPIndex = -1;

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String[] getIpAddresses() {
        return ipAddresses;
    }

    public void setIpAddresses(String[] ipAddresses) {
        this.ipAddresses = ipAddresses;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getCurrentIPIndex() {
        return currentIPIndex;
    }

    public void setCurrentIPIndex(int currentIPIndex) {
        this.currentIPIndex = currentIPIndex;
    }
}
