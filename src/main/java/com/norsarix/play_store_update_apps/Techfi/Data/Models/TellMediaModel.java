package com.norsarix.play_store_update_apps.Techfi.Data.Models;

/**
 * One picked or uploaded image or video of a tell being written.
 */
public class TellMediaModel {
    public String localUrl;
    public String localImageName;
    public boolean isVideo;

    public TellMediaModel() {
    }

    /**
     * A url-only instance is enough to find the full entry through equals, for example in indexOf.
     */
    public TellMediaModel(String localUrl) {
        this.localUrl = localUrl;
    }

    public TellMediaModel(String localUrl, boolean isVideo) {
        this.localUrl = localUrl;
        this.isVideo = isVideo;
    }

    public TellMediaModel(String localUrl, String localImageName, boolean isVideo) {
        this.localUrl = localUrl;
        this.localImageName = localImageName;
        this.isVideo = isVideo;
    }

    /**
     * Equal when the local url is the same.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof TellMediaModel && localUrl != null && localUrl.equals(((TellMediaModel) obj).localUrl);
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalImageName() {
        return localImageName;
    }

    public void setLocalImageName(String localImageName) {
        this.localImageName = localImageName;
    }

    public boolean isVideo() {
        return isVideo;
    }
}
