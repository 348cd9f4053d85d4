package com.garteto.imageselector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garteto.imageselector.bean.Folder;

import java.util.List;
import java.util.Locale;

/**
 * Rows of the folder popup of the picker: each folder's name with its picture count.
 */
public class PopupFolderListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Folder> folders;

    public PopupFolderListAdapter(Context context, List<Folder> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Folder getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        Folder folder = getItem(position);
        view.setText(String.format(Locale.getDefault(), "%s (%d)", folder.getFolderName(), folder.getPictureCount()));
        return view;
    }
}
