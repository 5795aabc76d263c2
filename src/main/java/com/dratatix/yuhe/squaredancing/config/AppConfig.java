package com.dratatix.yuhe.squaredancing.config;

import com.dratatix.yuhe.squaredancing.model.Dance;

import java.util.List;

/**
 * Values handed between screens: the share link, the play list and the search keyword.
 */
public class AppConfig {
	public static boolean fromShare = false;
	public static boolean skipSplash = false;
	public static String encodedKeyword = "";
	public static String shareUrl = "";
	public static String shareMusic = "";
	public static String sharePlaytime = "";
	public static List<Dance> playList;
	public static List<String> localFiles;
}
