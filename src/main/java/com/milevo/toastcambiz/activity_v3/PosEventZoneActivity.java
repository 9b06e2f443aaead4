/*
 * Shows a single-choice list of POS entries passed in by the caller, headed by an "all" row whose
 * id is allPosId, and returns the choice as the activity result. onCreate runs loadIntentData,
 * setupListView and setButtonListeners in that order. The intent supplies posList and the
 * preselected id, the list view needs posList to fill the adapter, and the OK handler reads the
 * adapter's selectedId. PosFilterAdapter holds the one selected id; tapping a row or its radio
 * button replaces that id and redraws the rows. OK sends back the type, an all_check flag and the
 * chosen PosData, while cancel closes without setting a result.
 */
package com.milevo.toastcambiz.activity_v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data.PosData;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PosEventZoneActivity extends BaseActivity {
	/**
	 * Only the value 1 is ever branched on; each method checks it before touching posList or
	 * adapter.
	 */
	private int filterType = 1;  // 필터 타입 -> 1:Pos
	private ArrayList<PosData> posList = null;

	private String selectedPosId = "";

	private ListView listView;
	private PosFilterAdapter adapter = null;

	/**
	 * Id of the "all" row prepended to the list; row ids are matched against it ignoring case.
	 */
	public static String allPosId = "-2";

	private void loadIntentData() {
		try{
			final String type = getIntent().getStringExtra("type");
			// Only the pos_sel type sets the title and loads the list; any other type leaves
			// posList null.
			if(type.equalsIgnoreCase("pos_sel")) {
				filterType = 1;

				final TextView titleText = findViewById(R.id.title);
				titleText.setText(getResources().getString(R.string.msg_pos_sel));

				try{
					posList = (ArrayList<PosData>) getIntent().getSerializableExtra("arr_pos_sel");
					selectedPosId = getIntent().getStringExtra("arr_pos_sel_id");
				} catch(Exception e){
					e.printStackTrace();
				}
				// Without a list there is nothing to choose from, so the screen shows an error and
				// closes.
				if(posList == null) {
					showMessage(getResources().getString(R.string.toast_message_error));
					finish();
					return;
				}
			}

		} catch(Exception e){
			e.printStackTrace();
		}
	}

	private void setButtonListeners() {
		// Cancel closes without calling setResult, so the caller receives RESULT_CANCELED and no
		// extras.
		findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				finish();
			}
		});


		findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				try{
					final Intent intent = new Intent();

					if(filterType == 1) {
						// 다른 값을 넣지 않고 비교에 사용할 초기값 넣어줌
						PosData selectedPos = null;

						try{
							// The last checked row other than the "all" row wins. selectedPos
							// stays null when only the "all" row is checked. Rows are compared
							// with the adapter's selectedId, so rows never drawn count as well.
							for(int i = 0; i < posList.size(); i++) {
								if(posList.get(i).getPosId().equalsIgnoreCase(adapter.selectedId)
										&& !posList.get(i).getPosId().equalsIgnoreCase(allPosId)) {
									selectedPos = posList.get(i);
								}
							}

							intent.putExtra("type", "pos_sel");
							// all_check comes from whether the "all" row is the adapter's
							// selection, not from whether selectedPos is null.
							intent.putExtra("all_check", isAllChecked());
							intent.putExtra("pos_data", selectedPos);
						} catch(final Exception e) {
							e.printStackTrace();
						}
					}

					// The result is set as OK even if building the extras threw, in which case the
					// intent may lack some of them.
					setResult(Activity.RESULT_OK, intent);
					finish();
				} catch(final Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void setupListView() {
		if(filterType == 1) {
			listView = findViewById(R.id.list_vew);

			// The adapter starts from an empty list so the all row can be added before the POS
			// entries and stay at position 0.
			adapter = new PosFilterAdapter(
					getApplicationContext(),
					R.layout.n_item_zone_filter,
					new ArrayList<PosData>());

			listView.setAdapter(adapter);

			adapter.add(new PosData(allPosId, getResources().getString(R.string.msg_all),""));
			adapter.addAll(posList);

			// A blank preselected id falls back to the all row; for example "" or "  " selects
			// "-2". Rows read this value when they are drawn.
			adapter.selectedId = selectedPosId.trim().length() > 0 ? selectedPosId : allPosId;
		}
	}

	/**
	 * Reports whether the "all" row is the adapter's selection. Returns true when filterType is
	 * not 1 or no such row is found.
	 */
	private boolean isAllChecked() {
		if(filterType == 1)
			for(int i = 0; i < adapter.getCount(); i++)
				if(adapter.getItem(i).getPosId().equalsIgnoreCase(allPosId)) {
					return adapter.getItem(i).getPosId().equalsIgnoreCase(adapter.selectedId);
				}

		return true;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be in place before the findViewById calls made by the helper methods
		// below.
		setContentView(R.layout.n_activity_event_filter);

		// An exception during setup is only printed; the screen stays open with whatever was built
		// before it.
		try{
			loadIntentData();

			setupListView();

			setButtonListeners();
		} catch(final Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Receives TaskParam events on the main thread and does nothing with them.
	 */
	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(final TaskParam taskParam) {
	}

	/**
	 * Caches a row's child views so a recycled row skips the findViewById lookups.
	 */
	static class ViewHolder
	{
		View itemView;
		CheckBox checkBox;
		RadioButton radioButton;
		TextView nameText;
		View iconArea;
		View enterIconArea;
	}

	class PosFilterAdapter extends ArrayAdapter<PosData> {
		/**
		 * Id of the single selected row, compared ignoring case with each row's id when it is
		 * drawn; the activity sets and reads it directly.
		 */
		private String selectedId = "";

		/**
		 * getView overwrites this with every item it binds, so it holds the last drawn row, not
		 * the selected one.
		 */
		public  PosData selectedItem;

		public PosFilterAdapter(final Context context, final int textViewResourceId, final ArrayList<PosData> objects) {
			super(context, textViewResourceId, objects);
		}

		/**
		 * Takes the PosData that getView stored as the view's tag, makes its id the selection and
		 * redraws, so only rows whose id matches selectedId show as checked.
		 */
		private void onRadioClick(final View v) {
			try{
				final PosData model = (PosData)v.getTag();
				selectedId = model.getPosId();

				notifyDataSetChanged();
			} catch(final Exception e){
				e.printStackTrace();
			}
		}

		/**
		 * Handles a tap on the row body the same way onRadioClick handles a tap on the radio
		 * button.
		 */
		private void onItemClick(final View c) {
			try{
				final PosData model = (PosData)c.getTag();
				selectedId = model.getPosId();

				notifyDataSetChanged();
			} catch(final Exception e){
				e.printStackTrace();
			}
		}

		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {

			try{
				ViewHolder viewHolder = null;

				// assign the view we are converting to a local variable
				final View v = convertView;

				// first check to see if the view is null. if so, we have to inflate it.
				if (v == null) {
					final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = inflater.inflate(R.layout.n_item_zone_filter, null);

					viewHolder = new ViewHolder();
					try{
						viewHolder.itemView = convertView.findViewById(R.id.view_filter_item);
						viewHolder.nameText = convertView.findViewById(R.id.tv_name);
						viewHolder.iconArea = convertView.findViewById(R.id.view_icon_area);
						viewHolder.enterIconArea = convertView.findViewById(R.id.view_enter_icon_area);

						viewHolder.checkBox = convertView.findViewById(R.id.check_box);
						// The shared row layout has both controls; this list shows only the radio
						// button, for single choice.
						viewHolder.checkBox.setVisibility(View.GONE);

						viewHolder.radioButton = convertView.findViewById(R.id.radio_btn);
						viewHolder.radioButton.setVisibility(View.VISIBLE);
					} catch(final Exception e){
						e.printStackTrace();
					}

					convertView.setTag(viewHolder);
				} else
					viewHolder = (ViewHolder) convertView.getTag();

				selectedItem = getItem(position);

				viewHolder.nameText.setText(selectedItem.getPosName());
				viewHolder.nameText.setTypeface(Typeface.SANS_SERIF);

				// 필터에서는 사용하지 않음
				viewHolder.iconArea.setVisibility(View.GONE);
				viewHolder.enterIconArea.setVisibility(View.GONE);

				// The checked state is recomputed on every bind, so a recycled row never keeps the
				// previous row's check.
				viewHolder.radioButton.setChecked(selectedItem.getPosId().equalsIgnoreCase(selectedId));
				// Copies the radio state into the item.
				selectedItem.setCheck(selectedItem.getPosId().equalsIgnoreCase(selectedId));

				// Tags are reset on each bind so the click listeners of a recycled row report the
				// item now shown.
				viewHolder.radioButton.setTag(selectedItem);
				viewHolder.radioButton.setOnClickListener(c -> onRadioClick(c));

				viewHolder.itemView.setTag(selectedItem);
				viewHolder.itemView.setOnClickListener(c -> onItemClick(c));

			} catch(final Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}
	}
}
