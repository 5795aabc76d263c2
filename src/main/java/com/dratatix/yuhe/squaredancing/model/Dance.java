/*
 * Holds one dance video as a Serializable bean. Every String getter passes its field through
 * text(), so callers get a non-null value even when a setter stored null. The int and long fields
 * and the public nowProgress are read and written as they are.
 */
package com.dratatix.yuhe.squaredancing.model;

import java.io.Serializable;

/**
 * One dance video as the server lists it. Text fields are never null, so callers may call
 * toString() on them; nowProgress is the download progress in percent.
 */
public class Dance implements Serializable {

	/**
	 * Fixed at 1 so serialized Dances keep deserializing; changing it makes existing serialized
	 * instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private int resid;
	private String resname = "";
	private String playtime = "";
	private String music = "";
	private String posterpicpath = "";
	private int typeid;
	private String typename = "";
	private String weburl = "";
	private String team = "";
	private long curtime;
	public int nowProgress;

	/**
	 * Example: after setTeam(null), getTeam() returns "" instead of null. Setters store null as
	 * given and leave the mapping to the getters.
	 */
	private static String text(String value) {
		return value == null ? "" : value;
	}

	public int getResid() {
		return resid;
	}

	public void setResid(int resid) {
		this.resid = resid;
	}

	public String getResname() {
		return text(resname);
	}

	public void setResname(String resname) {
		this.resname = resname;
	}

	public String getPlaytime() {
		return text(playtime);
	}

	public void setPlaytime(String playtime) {
		this.playtime = playtime;
	}

	public String getMusic() {
		return text(music);
	}

	public void setMusic(String music) {
		this.music = music;
	}

	public String getPosterpicpath() {
		return text(posterpicpath);
	}

	public void setPosterpicpath(String posterpicpath) {
		this.posterpicpath = posterpicpath;
	}

	public int getTypeid() {
		return typeid;
	}

	public void setTypeid(int typeid) {
		this.typeid = typeid;
	}

	public String getTypename() {
		return text(typename);
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public String getWeburl() {
		return text(weburl);
	}

	public void setWeburl(String weburl) {
		this.weburl = weburl;
	}

	public String getTeam() {
		return text(team);
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public long getCurtime() {
		return curtime;
	}

	public void setCurtime(long curtime) {
		this.curtime = curtime;
	}
}
