package com.dratatix.yuhe.squaredancing.model;

/**
 * A server answer: errorcode 0 for success, and its data.
 */
public class Result {

	private int errorcode;
	private Data data;

	public int getErrorcode() {
		return errorcode;
	}

	public Data getData() {
		return data;
	}
}
