/*
 * Plain public fields that Gson fills by name from one queryBanners list entry.
 */
package com.velmevo.core.model;

/**
 * One home-page banner (queryBanners).
 */
public class Banner {
    public long bannerId;
    public String title;
    public String imageUrl;
    public String linkUrl;
    public int sort;
}
