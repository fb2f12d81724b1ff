package com.velmevo.core.model;

/**
 * activitiesCount reply: the number of current activities.
 */
public class ActivityCount {
    public int count;
}
