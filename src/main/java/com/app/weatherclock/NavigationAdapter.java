/*
 * Builds each row of the navigation drawer list from a list of strings. The first ten positions
 * are fixed menu entries with their own icons; their text is shown as given and their tag is the
 * Integer position. Position 9 also shows a divider. Later entries hold city ids: the name comes
 * from DatabaseClass.getCityName and is reshaped, and the tag becomes the id String. A row's tag
 * is therefore either an Integer position or a city id String.
 */
package com.app.weatherclock;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class NavigationAdapter extends ArrayAdapter<String> {
	Context context;
	/**
	 * The constructor replaces this empty list with the caller's list, the same one handed to
	 * ArrayAdapter.
	 */
	ArrayList<String> values = new ArrayList<String>();
	int layoutResourceId;
    public ConversationClass cnv = new ConversationClass();

	public NavigationAdapter(Context context, int resource,
			ArrayList<String> values) {
		super(context, resource, values);
		this.context = context;
		this.layoutResourceId = resource;
		this.values = values;
	}

	/**
	 * A new row is inflated and the font is loaded from assets on every call. convertView is not
	 * reused, so nothing from an earlier row carries over.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View row = inflater.inflate(layoutResourceId, parent, false);

        Typeface tf=Typeface.createFromAsset(context.getAssets(),"yekan.ttf");
        
        TextView txt_item = (TextView) row.findViewById(R.id.drawer_item_text);
        ImageView img = (ImageView) row.findViewById(R.id.drawer_item_icon);
        LinearLayout lnr_divider = (LinearLayout) row.findViewById(R.id.item_divider);

        txt_item.setTypeface(tf);
        txt_item.setTag(position);
        
        // Position 9 is the last fixed entry, so its divider separates the menu from the city
        // entries after it.
        if(position == 9)
        	lnr_divider.setVisibility(View.VISIBLE);
        
        if(position == 0)
        	img.setImageResource(R.drawable.ic_home);
        
        if(position == 1)
        	img.setImageResource(R.drawable.ic_update);
        
        if(position == 2)
        	img.setImageResource(R.drawable.ic_world);
        
        if(position == 3)
        	img.setImageResource(R.drawable.ic_sat);
        
        if(position == 4)
        	img.setImageResource(R.drawable.ic_time);
        
        if(position == 5)
        	img.setImageResource(R.drawable.ic_disconnect);
        
        if(position == 6)
        	img.setImageResource(R.drawable.ic_message);
        
        if(position == 7)
        	img.setImageResource(R.drawable.ic_store);
        
        if(position == 8)
        	img.setImageResource(R.drawable.ic_settings);
        
        if(position == 9)
        	img.setImageResource(R.drawable.ic_about);
        
        // entries after the fixed menu items are city ids
        if(position > 9){
        	// For example, with ten menu strings followed by "12", position 10 shows the reshaped
        	// name looked up for "12", and its tag becomes "12" instead of 10.
        	DatabaseClass dbh = new DatabaseClass();
        	String cityname = dbh.getCityName(context, values.get(position));
            txt_item.setText(cnv.reshape(context, cityname));
            txt_item.setTag(values.get(position));
            
        	img.setImageResource(R.drawable.location);
        }
        else
            txt_item.setText(values.get(position));
        
        return row;
    }
}
