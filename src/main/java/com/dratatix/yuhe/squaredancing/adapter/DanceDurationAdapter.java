/*
 * Shows dances as list rows that add a play-duration line under the title and poster. setDances
 * swaps in a new list and refreshes the view. Rows are recycled through a DanceDurationHolder kept
 * in the view tag. Titles prefer the music name and fall back to the resource name. The duration
 * line is the R.string.duration text followed by curtime formatted as minutes and seconds.
 */
package com.dratatix.yuhe.squaredancing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.a_2;
import com.dratatix.yuhe.squaredancing.R;
import com.dratatix.yuhe.squaredancing.model.Dance;

import java.util.List;
import java.util.Locale;

public class DanceDurationAdapter extends BaseAdapter {

	List<Dance> dances;
	Context context;
	a_2 imageLoader;

	public DanceDurationAdapter(Context context, List<Dance> dances,a_2 imageLoader) {
		this.imageLoader = imageLoader;
		this.context = context;
		this.dances = dances;
	}
	
	/**
	 * Prints the duration in milliseconds as whole minutes and seconds: 125000 gives "02:05", an
	 * hour and five minutes "65:00".
	 */
	public String formatDuration(long duration) {
		// Locale.ENGLISH keeps the digits ASCII whatever the device language; duration / 1000 % 60
		// drops leftover milliseconds, so 125999 still gives 02:05.
		return String.format(Locale.ENGLISH, "%02d:%02d", duration / 60000, duration / 1000 % 60);
	}

	/**
	 * Keeps the given list itself rather than a copy, and calls notifyDataSetChanged so the view
	 * redraws with the new size and contents.
	 */
	public void setDances(List<Dance> dances) {
		this.dances = dances;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dances.size();
	}

	@Override
	public Object getItem(int position) {
		return dances.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DanceDurationHolder holder = null;
		View view = null;
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = mInflater.inflate(R.layout.lsitem_list_millis, null);

			holder = new DanceDurationHolder();

			holder.poster = (ImageView) view
					.findViewById(R.id.img_poster_d);
			holder.titleText = (TextView) view.findViewById(R.id.txt_title_d);
			holder.teamText = (TextView) view.findViewById(R.id.txt_team);
			holder.countText = (TextView) view.findViewById(R.id.txt_count);
			holder.durationText= (TextView)view.findViewById(R.id.txt_duration);
			view.setTag(holder);
		} else {
			holder = (DanceDurationHolder) convertView.getTag();
			view = convertView;
		}
			Dance dance = (Dance) getItem(position);
			if(!dance.getMusic().equals("")){
				holder.titleText.setText(dance.getMusic());
			}else{
				holder.titleText.setText(dance.getResname());
			}
			
			// The label and the formatted time are joined directly, so any space between them must
			// come from the string resource.
			holder.durationText.setText(context.getResources().getString(R.string.duration)+formatDuration(dance.getCurtime()));
			imageLoader.a(holder.poster, dance.getPosterpicpath());
		return view;
	}

}
