/*
 * Feeds a list of Dance items to a list or grid view, one row per dance. Each row shows the music
 * name as its title, falling back to the resource name. It hands the row's poster view and picture
 * path to the a_2 instance given at construction. Rows are recycled through a DanceHolder stored
 * in the view's tag.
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
import com.dratatix.yuhe.squaredancing.activity.VedioListActivity;
import com.dratatix.yuhe.squaredancing.model.Dance;
import com.dratatix.yuhe.squaredancing.utils.GlobalState;

import java.util.List;

public class DanceAdapter extends BaseAdapter {

	List<Dance> dances;
	Context context;
	a_2 imageLoader;

	public DanceAdapter(Context context, List<Dance> dances,a_2 imageLoader) {
		this.imageLoader = imageLoader;
		this.context = context;
		this.dances = dances;
	}

	@Override
	public int getCount() {
		// Every count request also stores the size in GlobalState.loadedCount.
		GlobalState.loadedCount = dances.size();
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
		DanceHolder holder = null;
		View view = null;
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			// The layout is picked from VedioListActivity.listType only when a row is first
			// inflated; a recycled view keeps the layout it was made with.
			if(VedioListActivity.listType==2){
				view = mInflater.inflate(R.layout.lsitem_list, null);
			}else{
				view = mInflater.inflate(R.layout.lsitem_grid, null);
			}

			holder = new DanceHolder();

			holder.poster = (ImageView) view
					.findViewById(R.id.img_poster_d);
			holder.titleText = (TextView) view.findViewById(R.id.txt_title_d);
			holder.teamText = (TextView) view.findViewById(R.id.txt_team);
			holder.countText = (TextView) view.findViewById(R.id.txt_count);

			view.setTag(holder);
		} else {
			holder = (DanceHolder) convertView.getTag();
			view = convertView;
		}
			Dance dance = (Dance) getItem(position);
			String music = dance.getMusic();
			String title;
			// An empty music string shows resname as the title instead.
			if(music.equals("")){
				title = dance.getResname();
			}else{
				title = music;
			}
			holder.titleText.setText(title);
			String posterPath =dance.getPosterpicpath() ;
		
			imageLoader.a(holder.poster, posterPath);
		return view;
	}

}
