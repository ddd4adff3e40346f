/*
 * Holds a version string and a URL string, set only in the constructor and returned unchanged by
 * the two getters.
 */
package com.telnelia.eventbus.network.received;

public class RNewVersionAvailable {
    private String newVersion;
    private String newVersionUrl;
    public RNewVersionAvailable(String getNewVersion, String getNewVersionUrl) {
        newVersion = getNewVersion;
        newVersionUrl = getNewVersionUrl;
    }

    public String getNewVersion()
    {
        return newVersion;
    }
    public String getNewVersionUrl()
    {
        return newVersionUrl;
    }
}
