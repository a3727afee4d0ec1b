/*
 * Feeds a grid one TextView cell per string in the levels array, where the string is the cell's
 * label.
 */
package app.riddles.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One cell per level label in the levels grid.
 */
public class LevelGridAdapter extends BaseAdapter {
    public final Context context;
    public final String[] levels;

    public LevelGridAdapter(Context context, String[] levels) {
        this.context = context;
        this.levels = levels;
    }

    @Override
    public int getCount() {
        // The count is the array length, so a null array throws here instead of giving an empty
        // grid.
        return levels.length;
    }

    @Override
    public Object getItem(int position) {
        return levels[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they stay stable only while the array's order does.
        return position;
    }

    /**
     * A recycled convertView is assumed to be a TextView and only its text is replaced; a new cell
     * is inflated only when there is nothing to reuse.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated through the activity's context, so the cell gets the app's font.
        TextView cell = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        cell.setText(levels[position]);
        return cell;
    }
}
