package com.telnelia.model.dao;

/**
 * One "ip:port" entry of the address list the server hands out.
 */
public class IPPort {
    private final String ip;
    private final int port;

    public IPPort(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
