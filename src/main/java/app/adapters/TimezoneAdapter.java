/*
 * Shows each time zone model as its GMT name followed directly by its GMT time, with the same text
 * in the closed spinner and in its dropdown.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorvobex.iptv.player.models.SpinnerModel;

import java.util.ArrayList;

/**
 * The timezone spinner's rows: zone id and GMT offset.
 */
public class TimezoneAdapter extends ArrayAdapter<SpinnerModel> {

    public TimezoneAdapter(Context context, int resource, ArrayList<SpinnerModel> zones) {
        super(context, resource, zones);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent inflates the row from the resource, whose root must be a TextView for this
        // cast, and the text is then replaced.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getGmtName() + getItem(position).getGmttime());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Dropdown rows come from the same resource and text instead of a separate dropdown
        // layout.
        return getView(position, convertView, parent);
    }
}
