/*
 * Flattens the works on an album's pages into one list with one entry per nickname, and shows each
 * entry as an avatar and a name. All filtering happens in the constructor, so the adapter does not
 * follow later changes to the pages.
 */
package com.brilavel.yijia.adapter.album;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.bean.curatorial.FavoriteContent;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The artists of an album (avatar and name), each once, from the works on its pages.
 */
public class ArtIconAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<FavoriteContent> artists = new ArrayList<>();

    public ArtIconAdapter(Activity activity, List<List<FavoriteContent>> favorites) {
        this.activity = activity;
        // Holds the nicknames seen so far. String.valueOf turns a null nickname into "null", so
        // all works without a nickname count as a single artist.
        Set<String> names = new HashSet<>();
        for (List<FavoriteContent> page : favorites) {
            // A later work by an artist already seen is skipped, so the first occurrence across
            // the pages decides whose avatar entry is kept.
            for (FavoriteContent content : page) {
                // empty places of a page have no work
                if (content != null && content.worksId != 0 && names.add(String.valueOf(content.memberNickname))) {
                    artists.add(content);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return artists.size();
    }

    @Override
    public Object getItem(int position) {
        return artists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are reused without a holder, so both child views are looked up again on every
        // bind.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_art_icon, null);
        }
        FavoriteContent content = artists.get(position);
        RoundedImageView icon = convertView.findViewById(R.id.riv_art_icon);
        TextView name = convertView.findViewById(R.id.tv_art_name);
        icon.setUrl(activity, content.memberPortrait);
        name.setText(content.memberNickname);
        return convertView;
    }
}
