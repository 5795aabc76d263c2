/*
 * Binds dances to search result grid cells, showing resource name, team and music in separate
 * views. It passes each cell's poster view and path to the a_2 instance. setDances swaps the list
 * and refreshes the view. Cells are recycled through a SearchHolder kept in the tag.
 */
package com.dratatix.yuhe.squaredancing.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.a_2;
import com.dratatix.yuhe.squaredancing.R;
import com.dratatix.yuhe.squaredancing.model.Dance;
import com.dratatix.yuhe.squaredancing.view.MarqueeTextView;

import java.util.List;

public class SearchAdapter extends BaseAdapter {

	private Context context;
	List<Dance> dances;
	a_2 imageLoader;

	public SearchAdapter(Context context, List<Dance> dances,a_2 imageLoader) {
		this.imageLoader = imageLoader;
		this.context = context;
		this.dances = dances;
	}
	/**
	 * Takes the caller's list as is and redraws; later changes to that same list appear on the
	 * next redraw.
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
		SearchHolder holder = null;
		View view = null;
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = mInflater.inflate(R.layout.lsitem_grid_search, null);

			holder = new SearchHolder();

			holder.poster = (ImageView) view.findViewById(R.id.img_poster_s);
			holder.title = (MarqueeTextView) view.findViewById(R.id.txt_title_s);
			holder.music = (TextView) view.findViewById(R.id.txt_music);
			holder.team = (TextView) view.findViewById(R.id.txt_team_s);
			view.setTag(holder);
		} else {
			holder = (SearchHolder) convertView.getTag();
			view = convertView;
		}
		Dance dance = (Dance) getItem(position);
		holder.title.setText(dance.getResname());
		// Logs each bound result name at info level once per getView call, so scrolling back over
		// a row logs it again.
		Log.i("Search","Search == search=searchresult="+dance.getResname());
		holder.team.setText(dance.getTeam());
		holder.music.setText(dance.getMusic());
		imageLoader.a(holder.poster, dance.getPosterpicpath());
		return view;
	}

}
