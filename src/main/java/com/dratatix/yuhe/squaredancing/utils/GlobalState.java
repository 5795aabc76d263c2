package com.dratatix.yuhe.squaredancing.utils;

import com.dratatix.yuhe.squaredancing.model.Dance;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the screens: the size of the shown list, and the running downloads (file path
 * and Dance at the same index).
 */
public class GlobalState {
	public static int loadedCount = 0;
	public static List<String> names = new ArrayList<String>();
	public static List<Dance> dances = new ArrayList<Dance>();
}
