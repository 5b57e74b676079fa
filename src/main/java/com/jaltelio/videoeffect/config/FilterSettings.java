/*
 * Eager singleton holding one filter type that starts as NONE. volatile makes a type set on one
 * thread visible to reads on others; no other locking is used.
 */
package com.jaltelio.videoeffect.config;

import com.jaltelio.videoeffect.filter.FilterType;

/**
 * 当前选中的滤镜（全局共享）。预览和导出都从这里读取，见 FilterFactory.createSelectedFilter()。
 */
public class FilterSettings {
    private static final FilterSettings INSTANCE = new FilterSettings();

    private volatile FilterType filterType = FilterType.NONE;

    private FilterSettings() {
    }

    public static FilterSettings getInstance() {
        return INSTANCE;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }
}
