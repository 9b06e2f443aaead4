package com.milevo.toastcambiz.activity_v2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.task.params.CameraListTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * A list of the user's cameras (request 15). Subclasses find their views in bindViews and wire the
 * rows in setupListeners; setupListView runs both after the layout is set and asks for the list.
 */
public abstract class CameraListBaseActivity extends BaseActivity {

    protected ListView listView;
    protected ArrayAdapter<ContentData> adapter;
    protected View loadingView;

    public abstract void setupListeners();

    public abstract void bindViews();

    /**
     * The list screens show their own loading area instead of the progress dialog.
     */
    @Override
    public void showProgress(boolean show) {
        if (loadingView != null) {
            loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    protected void setupListView() {
        bindViews();
        listView = (ListView) findViewById(R.id.view_list);
        adapter = new ArrayAdapter<ContentData>(this, android.R.layout.simple_list_item_1, new ArrayList<ContentData>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setText(getItem(position).getIpcamNickName());
                return row;
            }
        };
        listView.setAdapter(adapter);
        setupListeners();
        CameraTasks.requestCameraList();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam param) {
        if (param == null || param.getFuntinType() != 15) return;
        showProgress(false);
        if (param.getType() == 41) {
            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
            return;
        }
        adapter.clear();
        adapter.addAll(((CameraListTaskParam) param).dataArray);
    }
}
