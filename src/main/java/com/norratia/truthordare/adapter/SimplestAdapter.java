/*
 * Generic ListView adapter. For each new row view it inflates the layout resource and builds a
 * holder of class C by reflection, then stores that holder as the view's tag. Recycled views get
 * their holder back from the tag. In every case the holder's setData receives the context, the
 * item and the position.
 */
package com.norratia.truthordare.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.reflect.Constructor;
import java.util.List;

public class SimplestAdapter<T, C extends SimplestAdapter.ViewHolder<T>> extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<T> data;
    private C holder;
    private int resource;
    private Class<C> c;

    public SimplestAdapter(Context context, Class<C> clazz, int resource, List<T> data) {
        this.context = context;
        this.resource = resource;
        this.data = data;
        c = clazz;
    }

    @Override
    public int getCount() {
        // Unlike the RecyclerView adapters, this one reads data without a null check, so the list
        // must be non-null.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (inflater == null)
            inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = inflater.inflate(resource, viewGroup, false);
            try {
                // C must declare a constructor that takes exactly one View and can be reached by
                // reflection. A non-static inner class does not match, because its constructor
                // also takes the outer instance. If creation fails, the error is logged and the
                // field keeps the holder left by the previous call, which is null on the first
                // call.
                Constructor<C> ctor = c.getDeclaredConstructor(View.class);
                holder = ctor.newInstance(view);
            } catch (Exception e) {
                Log.e(getClass().getName(), "Error occurred while creating Instance of " + c, e); //TODO Handle somehow
            }
            view.setTag(holder);
        } else
            holder = (C) view.getTag();
        //noinspection unchecked
        holder.setData(context, (T) getItem(i), i);
        return view;
    }


    /**
     * Base class for row holders: subclasses keep the row view and fill it in setData, which is
     * called on every getView, for new and recycled rows alike.
     */
    public abstract static class ViewHolder<T> {
        public View view;

        public ViewHolder(View view) {
            this.view = view;
        }

        public abstract void setData(Context context, T data, int i);
    }
}
