package com.milevo.toastcambiz.common.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * O1 always returns false here. An IndexOutOfBoundsException from the superclass Z0 is swallowed,
 * so Z0 never throws it.
 */
public class NpaLinearLayoutManager extends LinearLayoutManager {
	public NpaLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}
	
	@Override
	public boolean O1() {
		return false;
	}
	
	@Override
	public void Z0(RecyclerView.v recycler, RecyclerView.a0 state) {
		// Index errors during layout are ignored
		try{
			super.Z0(recycler, state);
		}catch(IndexOutOfBoundsException e){}
	}
	
	public NpaLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
}
