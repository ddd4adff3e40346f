/*
 * Supplies list rows for downloadable offline maps, each row showing an item's city and its
 * download-state text. Rows are inflated from one layout, and the list view can pass a row back in
 * for reuse.
 */
package com.telnelia.google_map.offline.cache_download.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telnelia.R;
import com.telnelia.network.rx.models.elements.RMapOfflineCacheListItem;

import java.util.List;

public class MapDownloadListAdapter extends ArrayAdapter<RMapOfflineCacheListItem> {

    private final List<RMapOfflineCacheListItem> items;
    private final LayoutInflater inflater;

    public MapDownloadListAdapter(Context context, List<RMapOfflineCacheListItem> items) {
        super(context, R.layout.map_download_list_item, items);

        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView costs an inflation. A recycled row keeps its old views and text,
        // so both fields must be set on every call or the previous item's values would show.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.map_download_list_item, parent, false);
        }
        TextView cityName = (TextView) convertView.findViewById(R.id.cityName);
        TextView downloadSummary = (TextView) convertView.findViewById(R.id.download_summary);
        cityName.setText(items.get(position).getCity());
        downloadSummary.setText(items.get(position).getDownloadState());
        return convertView;
    }
}
