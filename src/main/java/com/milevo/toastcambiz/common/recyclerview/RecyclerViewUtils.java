/*
 * Helpers that install a DefaultItemAnimator on a RecyclerView and swap in an
 * NpaLinearLayoutManager. The swap keeps the list at the first item that was visible under the old
 * layout manager.
 */
package com.milevo.toastcambiz.common.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class RecyclerViewUtils {
	public static RecyclerView.ItemAnimator applyDefaultAnimator(RecyclerView recyclerView) {
		DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
		recyclerView.setItemAnimator(defaultItemAnimator);
		return defaultItemAnimator;
	}
	
	public static LinearLayoutManager createVerticalLayoutManager(Context context, RecyclerView recyclerView) {
		return createLayoutManager(context, recyclerView, LinearLayoutManager.VERTICAL, false);
	}
	
	public static LinearLayoutManager createLayoutManager(Context context, RecyclerView recyclerView, int orientation,
																  boolean reverseLayout) {
		// Stays 0 when there is no layout manager yet. An existing one is cast, so it must be a
		// LinearLayoutManager.
		int firstVisibleItemPos = 0;
		if (recyclerView.getLayoutManager() != null) {
			firstVisibleItemPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
		}
		
		NpaLinearLayoutManager layoutManager = new NpaLinearLayoutManager(context, orientation, reverseLayout);
		recyclerView.setLayoutManager(layoutManager);
		
		// The new manager is installed before this scroll, so the saved position applies to the
		// new layout.
		recyclerView.scrollToPosition(firstVisibleItemPos);
		
		return layoutManager;
	}
}
