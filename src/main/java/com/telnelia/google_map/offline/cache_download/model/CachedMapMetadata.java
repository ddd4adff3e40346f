/*
 * Mutable record of one offline map download, set through setters and restored by Gson. Progress
 * is kept as downloadedSize against totalSize, e.g. 150 of 300 is half done.
 */
package com.telnelia.google_map.offline.cache_download.model;

/**
 * One downloaded offline map, stored through Gson in the "last_downloaded_cities" list. Sizes are
 * whole megabytes.
 */
public class CachedMapMetadata {
    private String city;
    private int mapType;
    private int downloadedSize;
    private int totalSize;
    private String url;
    private boolean completed;

    /**
     * An explicit no-argument constructor lets Gson create instances normally, so fields missing
     * from the stored JSON keep their Java defaults (null, 0 or false).
     */
    public CachedMapMetadata() {
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(int downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * url has a setter but no getter here, so its value is read back only through serialization.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
