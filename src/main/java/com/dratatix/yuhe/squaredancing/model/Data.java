package com.dratatix.yuhe.squaredancing.model;

import java.util.List;

/**
 * The data part of a server answer: one page of dances and the number of pages.
 */
public class Data {

	private List<Dance> subitem;
	private int pagecount;

	public List<Dance> getSubitem() {
		return subitem;
	}

	public int getPagecount() {
		return pagecount;
	}
}
