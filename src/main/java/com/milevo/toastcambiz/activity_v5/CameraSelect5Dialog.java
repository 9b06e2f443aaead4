/*
 * Lets the user choose which camera of the current shop a sensor should use, from a radio list of
 * the shop's cameras. The camera id in the vod_cam extra is preselected, and OK sends
 * requestSetSensorCamera only when the choice differs from it. When the function type 739 reply
 * has code ok, the dialog returns the chosen id and nickname as sel_id and sel_name with
 * RESULT_OK. CameraSelectAdapter and ItemClickListener share selectedIndex and contentList,
 * reading and changing the selection through them.
 */
package com.milevo.toastcambiz.activity_v5;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamui.util.MessageHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

// 센서에 연결할 카메라 선택 화면
public class CameraSelect5Dialog  extends BaseActivity {

    private RecyclerView recyclerView = null;
    /**
     * Set once in onCreate and read by the adapter for binding rows and counting items.
     */
    ArrayList<ContentData> contentList = null;

    /**
     * Index into contentList of the checked camera, or -1 when none is checked.
     */
    int selectedIndex = 0;

    private String vodCamId = "";
    /**
     * Filled from the ss_id extra and sent as the first argument of requestSetSensorCamera.
     */
    private String shopId = "";

    class CameraItemHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        RadioButton radioButton;

        ImageView thumbView;

        CameraItemHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.textview);
            thumbView = view.findViewById(R.id.iv_thumb);
            radioButton = view.findViewById(R.id.radiobutton);

        }
    }


    // cancel button click handler
    private void onCancelClick (View v) {
        showMessage(getString(R.string.msg_sensor_play_camera_cancel));
        finish();
    }

    // close button click handler
    private void onCloseClick (View v) {
        showMessage(getString(R.string.msg_sensor_play_camera_cancel));
        finish();
    }

    // ok button click handler: 선택이 바뀐 경우에만 서버에 요청
    private void onOkClick(View tmpView) {
        // With no camera checked, or with the checked camera's id equal to vodCamId (ignoring
        // case), nothing is sent and the screen just closes.
        if (selectedIndex != -1 &&
        ( vodCamId == null || !vodCamId.equalsIgnoreCase(contentList.get(selectedIndex).getIpcamId()))) {
            showProgress(true);
            taskDispatcher.requestSetSensorCamera(shopId, contentList.get(selectedIndex).getIpcamId());

        } else finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.v5_dialog_select_list);

        appData = AppStateManager.getInstance();

        ((TextView)findViewById(R.id.tv_dialog_title)).setText(getString(R.string.msg_select_view_cam));


        recyclerView = findViewById(R.id.view_list);

        contentList = appData.getCurrentShop().getContentList();
        // With no cameras there is nothing to choose, so the screen closes before the adapter,
        // which reads contentList's size, is built.
        if (contentList == null || contentList.isEmpty()) {

            MessageHelper.INSTANCE.showToastResource(this, R.string.msg_empty_camera);
            finish();
            return;
        }

        try {
            vodCamId = getIntent().getStringExtra("vod_cam");
            shopId = getIntent().getStringExtra("ss_id");
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Without vod_cam nothing is checked. With it, the camera whose id matches ignoring case
        // is checked, the last one if several match. If none matches, selectedIndex stays 0 and
        // the first camera is checked: for example, vod_cam C against cameras A and B gives index
        // 0.
        if (vodCamId == null || vodCamId.isEmpty()) selectedIndex = -1;
        else {
            for (int i=0;i < contentList.size(); i++) {
                if (vodCamId.equalsIgnoreCase(contentList.get(i).getIpcamId())) selectedIndex = i;
            }
        }


        CameraSelectAdapter adapter = new CameraSelectAdapter(this);

        // Zero durations make the radio buttons redraw at once when ItemClickListener calls
        // notifyItemChanged, instead of animating the rows.
        if (recyclerView.getItemAnimator() != null)
        {
            recyclerView.getItemAnimator().setAddDuration(0);
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.getItemAnimator().setMoveDuration(0);
            recyclerView.getItemAnimator().setRemoveDuration(0);

        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Camera select cancel button handler
        findViewById(R.id.bt_cancel2).setOnClickListener(v -> onCancelClick(v));
        // Camera select Close button handler
        findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));
        // Camera select ok button handler
        findViewById(R.id.bt_ok2).setOnClickListener(v -> onOkClick(v));

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam taskParam) {
        if (taskParam != null) {
            try {
                if (taskParam.getType() == 41) {
                    switch (taskParam.getFuntinType()) {

                        case 739:
                            showProgress(false);
                            showMessage(getString(R.string.tcui_msg_loading_wait_retry));
                            break;

                    }
                }
                else {

                    switch (taskParam.getFuntinType()) {

                        // Progress stops only for replies longer than four characters. On a code
                        // other than ok, or a parse failure, the retry message shows and the
                        // dialog stays open.
                        case 739:
                            if (taskParam.jsonString.length() > 4) {
                                showProgress(false);
                                try {

                                    JSONObject jsonObject = new JSONObject(taskParam.jsonString);
                                    String code = jsonObject.getString("code");
                                    if ("ok".equalsIgnoreCase(code)) {
                                        Intent retIntent = new Intent();
                                        // The camera at selectedIndex is returned to the caller,
                                        // and the break skips the retry message below.
                                        retIntent.putExtra("sel_id", contentList.get(selectedIndex).getIpcamId());
                                        retIntent.putExtra("sel_name", contentList.get(selectedIndex).getIpcamNickName());
                                        setResult(RESULT_OK, retIntent);
                                        finish();
                                        break;
                                    }
                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                                showMessage(getString(R.string.tcui_msg_loading_wait_retry));
                            }
                            break;

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
