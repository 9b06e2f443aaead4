/*
 * Keeps one shared list of activities so they can all be finished at once. Activities stay listed
 * until remove is called, and finishAll calls finish on each one without clearing the list.
 */
package com.milevo.toastcambiz.common;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityStack {

	private static ActivityStack instance;
	private ArrayList<Activity> activities = null;
	
	private ActivityStack()
	{
		activities = new ArrayList<Activity>();
	}
	
	public static ActivityStack getInstance()
	{
		if (ActivityStack.instance == null)
		{
			ActivityStack.instance = new ActivityStack();
		}
		return ActivityStack.instance;
	}
	
	public void push(Activity activity)
	{
		activities.add(activity);
	}
	
	public void finishAll()
	{
	    for(Activity activity : activities){
	    	activity.finish();
	    }
	}
	
	public boolean remove(Activity activity)
	{
		return activities.remove(activity);
	}
}
