package com.velmevo.core.model;

/**
 * queryNewVersion reply. update says whether this version is newer than the one asking.
 */
public class NewVersion {
    public boolean update;
    public boolean mustUpdate;
    public String version;
    public String url;
    public String fileSize;//字节数
    public String note;
}
