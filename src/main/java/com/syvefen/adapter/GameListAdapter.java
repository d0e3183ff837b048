/*
 * Binds a list of game entries to grid cells sized from values held in ImagineApplication. Each
 * cell shows the game's name, its first character in a larger label, and how many times it was
 * opened. A tap on the cell's bottom strip opens the scan menu for that row. The list can be
 * swapped with setItems, and a null list is treated as empty.
 */
package com.syvefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvefen.ImagineApplication;
import com.syvefen.db.entity.GbaEntity;

import gba.emulator.gameboyadvance.vba.free.R;

import java.util.List;

public class GameListAdapter extends BaseAdapter {
    /**
     * Used by ItemClickListener as the Activity that hosts the menu dialog, so it must be an
     * Activity.
     */
    Context context;
    private List items;

    public GameListAdapter(Context context, List list) {
        this.context = context;
        this.items = list;
    }

    /**
     * Replaces the reference only. Callers must call notifyDataSetChanged themselves for the list
     * to redraw.
     */
    public void setItems(List list) {
        this.items = list;
    }

    public boolean areAllItemsEnabled() {
        return true;
    }

    public int getCount() {
        // A null list counts as zero rows, so the list view asks for no cells.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    /**
     * The id is the row position, so ids move when the list is re-sorted or an item is deleted.
     */
    public long getItemId(int i) {
        return (long) i;
    }

    public int getItemViewType(int i) {
        return 1;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused as-is, so every field below must be set again on each call.
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.main_one_item, viewGroup, false);
        }
        // A fresh listener is attached on every bind because a recycled cell may have shown a
        // different row before.
        view.findViewById(R.id.scanner_bottom_lin).setOnClickListener(new ItemClickListener(this, i));
        // Width and height come from static values, so each cell takes the same fixed size
        // whatever the layout file declares.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ImagineApplication.itemWidth;
        layoutParams.height = ImagineApplication.itemHeight;
        view.setLayoutParams(layoutParams);
        String gameName = ((GbaEntity) this.items.get(i)).getGameName();
        // The large label shows only the first character of the name
        String initial = gameName.length() <= 1 ? gameName : gameName.substring(0, 1);
        ((TextView) view.findViewById(R.id.game_name)).setText(gameName);
        ((TextView) view.findViewById(R.id.game_name_big)).setText(initial);
        TextView textView = (TextView) view.findViewById(R.id.open_count);
        // A zero count hides the badge but keeps its space; a count of 3 shows the text "3".
        if (((GbaEntity) this.items.get(i)).getOpenTimes().intValue() == 0) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(((GbaEntity) this.items.get(i)).getOpenTimes()));
        }
        return view;
    }

    public int getViewTypeCount() {
        return 1;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isEmpty() {
        // Matches getCount: a null list and an empty list both report empty.
        return this.items == null || this.items.size() == 0;
    }

    public boolean isEnabled(int i) {
        return true;
    }
}
