/*
 * Answers every binding, layout and BR lookup with a miss (null or 0), so a merged mapper that
 * takes this mapper in gets real answers only from the dependency it lists. collectDependencies
 * builds a fresh one-element list on each call, holding the base adapters library's mapper.
 */
package com.example.videoedit;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The videoedit module's mapper: the module binds no layouts of its own, so every lookup misses and
 * only the adapters library's mapper is a dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is the miss value for any tag, including null, since the tag is never read.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Its only BR id, 0 ("_all"), is answered by the adapters library's mapper.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
