/*
 * Lists downloaded files first, followed by downloads still in progress, in one view. Finished
 * files are indexed by the names this adapter keeps, with posters taken by index from a parallel
 * bitmap list. The remaining rows come from the shared GlobalState.names; they show a progress bar
 * and a percentage from GlobalState.dances at the same offset. Only the last path segment of each
 * path is displayed.
 */
package com.dratatix.yuhe.squaredancing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dratatix.yuhe.squaredancing.R;
import com.dratatix.yuhe.squaredancing.utils.GlobalState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadListAdapter extends BaseAdapter {

	List<String> fileNames;
	List<Bitmap> bitmaps ;
	Context context;

	/**
	 * Keeps only the part after the last slash, so "/sdcard/SquareDancing/a.mp4" gives "a.mp4" and
	 * a path with no slash is kept whole. Unlike refreshFileNames, the constructor keeps the input
	 * order.
	 */
	public DownloadListAdapter(Context context, List<String> paths) {
		this.fileNames  = new ArrayList<String>() ;
		this.bitmaps  = new ArrayList<Bitmap>() ;
		this.context = context;
		if (paths.size() != 0) {
			for (int i = 0; i < paths.size(); i++) {
				String strName = paths.get(i);
				String[] arrNames = strName.split("/");
				System.out.println("strName+"+strName);
				fileNames.add(arrNames[arrNames.length - 1]);
			}
		}
	}
	/**
	 * Bitmaps are matched to file names by position, so this list must follow the same order as
	 * the file names.
	 */
	public void setBitmaps(List<Bitmap> bitmaps) {
		this.bitmaps = bitmaps;
		notifyDataSetChanged();
	}
	

	/**
	 * Rebuilds the name list from scratch and sorts it, so after a refresh the rows appear in
	 * String natural order whatever the input order.
	 */
	public void refreshFileNames(List<String> paths) {
		this.fileNames.clear();
		for (int i = 0; i < paths.size(); i++) {
			String strName = paths.get(i);
			String[] arrNames = strName.split("/");
			System.out.println("strName+"+strName);
			fileNames.add(arrNames[arrNames.length - 1]);
			Collections.sort(fileNames);

			
			
		}
		notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		// Finished files plus the entries in GlobalState.names, read fresh on each call rather
		// than cached.
		return fileNames.size()+GlobalState.names.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view =convertView;
		
		if (view == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = mInflater.inflate(R.layout.lsitem_download, null);
			DownloadViewHolder holder = new DownloadViewHolder();

			holder.poster = (ImageView)view.findViewById(R.id.img_poster_bg);
			holder.title = (TextView) view.findViewById(R.id.txt_title);
			holder.progressBar = (ProgressBar) view
					.findViewById(R.id.progressBar);
			holder.progressText = (TextView) view
					.findViewById(R.id.txt_progress);
			holder.overlay = (ImageView) view.findViewById(R.id.img_overlay);
			view.setTag(holder);
		}
		// Every row is first reset to the finished-file look, so a recycled view that last showed
		// a download in progress does not keep its progress bar.
		DownloadViewHolder holder = (DownloadViewHolder) view.getTag();
		holder.progressBar.setVisibility(View.INVISIBLE);
		holder.poster.setVisibility(View.VISIBLE);
		holder.progressText.setVisibility(View.INVISIBLE);
		holder.overlay.setVisibility(View.VISIBLE);
		if(position<fileNames.size()){
			holder.title.setText(fileNames.get(position));
			// The poster is set only when a bitmap exists at this index; otherwise the background
			// is cleared, so a recycled row shows no other file's poster.
			if(position<bitmaps.size()&&bitmaps.get(position)!=null){
				holder.poster.setBackgroundDrawable(new BitmapDrawable(bitmaps.get(position)));
				
			}else{
				holder.poster.setBackgroundDrawable(null);
			}
		}else{
			// Positions past the file names index into GlobalState.names; with 3 files, position 4
			// reads names entry 1.
			String strName = GlobalState.names.get(position-fileNames.size());
			String[] arrNames = strName.split("/");
			holder.title.setText(arrNames[arrNames.length - 1]);
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.poster.setVisibility(View.INVISIBLE);
			holder.progressText.setVisibility(View.VISIBLE);
			holder.overlay.setVisibility(View.INVISIBLE);
			// The percentage is written only when GlobalState.dances has an entry at that same
			// offset.
			if(position-fileNames.size()<GlobalState.dances.size()){
				holder.progressText.setText(GlobalState.dances.get(position-fileNames.size()).nowProgress+"%");
			}
		}
		
		return view;
	}

}
