package com.dratatix.yuhe.squaredancing.model;

/**
 * One main-screen poster; ver changes when the server has a new picture.
 */
public class Posters {

	private int ver;
	private int id;
	private String name;
	private String picpath;

	public int getVer() {
		return ver;
	}

	public void setVer(int ver) {
		this.ver = ver;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPicpath() {
		return picpath;
	}

	public void setPicpath(String picpath) {
		this.picpath = picpath;
	}
}
