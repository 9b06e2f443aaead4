/*
 * Builds a camera list under a subclass's views. setupListView has the subclass bind its views,
 * adds a ListView beside loadingView in the same parent, and fills it through an ArrayAdapter that
 * shows each camera's nickname. It then has the subclass attach listeners and hides the progress
 * indicator. Task events from the EventBus are received but ignored here.
 */
package com.milevo.toastcambiz.activity_v2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.task.params.TaskParam;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the camera list screens (CamProductActivity): the user's cameras as loaded with the main
 * screen (AppStateManager's content list), one row each by name, under the subclass's views.
 */
public abstract class CameraListBaseActivity extends BaseActivity {
    protected ListView listView = null;
    protected ArrayAdapter<ContentData> adapter = null;
    protected View loadingView = null;

    public abstract void setupListeners();

    public abstract void bindViews();

    /**
     * bindViews must set loadingView before the next steps, because the new list is added to
     * loadingView's parent.
     */
    public void setupListView() {
        bindViews();
        listView = new ListView(this);
        ((ViewGroup) loadingView.getParent()).addView(listView,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = new ArrayAdapter<ContentData>(this, android.R.layout.simple_list_item_1, appData.getPendingContents()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1's root is a TextView, so the cast holds. Replacing its text
                // shows the nickname instead of ContentData's toString.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setText(getItem(position).getIpcamNickName());
                return row;
            }
        };
        listView.setAdapter(adapter);
        // Runs after the adapter is set, so listeners can use both listView and adapter.
        setupListeners();
        showProgress(false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam params) {
    }
}
