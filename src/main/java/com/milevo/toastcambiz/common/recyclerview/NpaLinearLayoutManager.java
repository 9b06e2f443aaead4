package com.milevo.toastcambiz.common.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * supportsPredictiveItemAnimations always returns false here. An IndexOutOfBoundsException from the
 * superclass onLayoutChildren is swallowed, so onLayoutChildren never throws it.
 */
public class NpaLinearLayoutManager extends LinearLayoutManager {
	public NpaLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}
	
	@Override
	public boolean supportsPredictiveItemAnimations() {
		return false;
	}
	
	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		// Index errors during layout are ignored
		try{
			super.onLayoutChildren(recycler, state);
		}catch(IndexOutOfBoundsException e){}
	}
	
	public NpaLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
}
