/*
 * Shows a list of strings, one label per row, using the multiple-select row layout. setItems
 * replaces the backing list and addItems appends to it; both refresh the view.
 */
package com.dratatix.yuhe.squaredancing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratatix.yuhe.squaredancing.R;

import java.util.ArrayList;

public class StringListAdapter extends BaseAdapter {

	ArrayList<String> items;
	Context context;
	LayoutInflater inflater;
	

	public StringListAdapter(Context context) {
		this.items = new ArrayList<String>();
		this.context = context;
		this.inflater =LayoutInflater.from(context);
	}

	/**
	 * Keeps the given list itself, so a later addItems also appends to the caller's list.
	 */
	public void setItems(ArrayList<String> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void addItems(ArrayList<String> items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
	
		// A new row gets its holder stored in the tag, and recycled rows reuse it, so only the
		// label text changes per position.
		View view =convertView;
		
		if (view == null) {
			
			 view = inflater.inflate(R.layout.lsitem_multipleselect,
					null);
			StringHolder holder = new StringHolder();

			holder.label = (TextView) view.findViewById(R.id.txt_label);

			view.setTag(holder);
		}
		StringHolder holder = (StringHolder) view.getTag();
		holder.label.setText(items.get(position));
		return view;

	}

}
