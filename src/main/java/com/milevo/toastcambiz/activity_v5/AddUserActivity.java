/*
 * Lets the user add a person by email or phone number plus a display name, in one of three modes
 * chosen by the "view" extra, and closes with RESULT_OK when the server accepts it. The screen has
 * two steps. Step 1 takes the contact, either typed on the direct-input tab or picked from the
 * device address book. Step 2 asks for the name, after which submitAddUser checks for duplicates
 * and dispatches. selectedUser carries the chosen email or number from step 1 to step 2. Mode 3
 * calls a Retrofit service and handles its callback here; modes 1 and 2 call ShopNotiApi and leave
 * the progress indicator on, while onMessageEvent handles TaskParam replies, hiding progress and
 * finishing on success.
 */
package com.milevo.toastcambiz.activity_v5;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.api.APIKt;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.common.HangulInitialUtils;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.config.UserConfig;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.model.Empty;
import com.milevo.toastcamui.util.ActivityStack;
import com.milevo.toastcamui.util.MessageHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddUserActivity extends BaseActivity {

    /**
     * Entries already present, each followed by "@@", read from the "lists" extra only when
     * viewMode is neither 1 nor 3. Otherwise it stays empty, so isAlreadyAdded returns false for
     * any input, since "" never contains input+"@@".
     */
    public String existingUsers = "";
    /**
     * Starts as the "view" extra (default 0) and becomes 2 when "share_object" equals
     * "share_shop". submitAddUser sends a request only for 1, 2 or 3, so with 0 a submit passes
     * its checks and then does nothing.
     */
    public int viewMode = 0;          // 화면 모드
    /**
     * Read by isAlreadyAdded to choose the compared value, and reapplied by onKeyDown when going
     * back from step 2 to step 1.
     */
    public int currentTab = 11;    // 11: 직접입력, 12: 주소록
    //담당자 추가
    public EditText userInputEdit, nickEdit, searchEdit;
    public View clearInputView, clearNickView, clearSearchView;
    public TextView inputErrorView;
    public ListView listView = null;
    public ContactAdapter adapter = null;
    /**
     * Master list from the last loadContacts. The adapter holds its own list, so search filtering
     * can clear and refill the adapter without losing entries here.
     */
    ArrayList<ContactEntry> contacts = new ArrayList<ContactEntry>();
    /**
     * Set by onInputNextClick, onInputEditorAction or onAddressNextClick, then trimmed and sent as
     * the msisdn by submitAddUser.
     */
    private String selectedUser = "";  // 선택된 사용자 연락처(이메일/전화번호)

    /**
     * Their checked states are read only by requestAddSharedUser, in the order 2, 3, 4, 5.
     */
    public CheckBox optionCheck2, optionCheck3, optionCheck4, optionCheck5;

    /**
     * Both cursors come from managedQuery; onDestroy closes and clears whichever are still held.
     */
    public Cursor contactCursor = null;     // 연락처 전요정보 쿼리 커서
    public Cursor phoneCursor = null;       // 연락처 전요정보 커서

    /**
     * Row stored by onContactItemClick when a tap lands on a position other than lastPosition; -1
     * means nothing stored.
     */
    private int selectedPosition = -1;
    private int lastPosition = -1;

    // 전화번호부 정보
    public class ContactEntry {
        public String name = "";
        public String phone = "";

        public ContactEntry(String id, String n, String p){
            name = n;
            phone = p;
        }
    }

    /**
     * Binds name and phone into item_family_add_list rows. items is the list handed to
     * ArrayAdapter, which clear and addAll mutate, so getView always reads what the adapter
     * currently holds.
     */
    private class ContactAdapter extends ArrayAdapter<ContactEntry> {
        private ArrayList<ContactEntry> items;

        // 클래스 생성자
        public ContactAdapter(Context context, int viewResourceId, ArrayList<ContactEntry> items) {
            super(context, viewResourceId, items);
            this.items = items;
        }

        @Override
        public View getView(int ps, View v, ViewGroup vg){
            ViewHolder vh = null;

            // A recycled row already carries its ViewHolder in the tag, so findViewById runs only
            // once per inflated row.
            if(v == null){
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.item_family_add_list, null);

                vh = new ViewHolder(); // 최초 호출 시 빈 뷰홀더 객체 생성
                vh.nameView = v.findViewById(R.id.name);
                vh.phoneView = (TextView)v.findViewById(R.id.phone);
                v.setTag(vh);
            }else{ // 기존 뷰홀더 객체가 있다면 재사용
                vh = (ViewHolder)v.getTag();
            }

            // Binding errors are caught and printed so one bad row cannot stop the list from
            // rendering; the view is returned either way.
            try {
                ContactEntry ce = items.get(ps);
                vh.nameView.setText(ce.name);
                vh.phoneView.setText(ce.phone);
            }catch(Exception e){
                e.printStackTrace();
            }

            return v;
        }

        // 각 row별 뷰객체 모음
        class ViewHolder {
            TextView nameView, phoneView;
        }
    }

    /**
     * Mode 1 request for the current shop's id. Nothing is returned and the progress indicator
     * stays on; onMessageEvent is where progress is turned off again for function types 75, 191
     * and 502.
     */
    private void requestAddUser(String orig, String msisdn){
        showProgress(true);
        ShopNotiApi.addEnterUser(AppStateManager.getInstance().getCurrentShop().getShopId(), orig, msisdn);
    }

    private boolean isAlreadyAdded() {
        String input = currentTab == 12 ? selectedUser : userInputEdit.getText().toString();

        // Matches the typed text of userInputEdit, or on the address-book tab the picked contact
        // in selectedUser, followed by the "@@" separator anywhere in existingUsers.
        return existingUsers.contains(input+"@@");
    }

    private boolean isValidInput(String msisdnInput) {
        if (msisdnInput.contains("@")) {
            if(!isValidEmail(msisdnInput)) {
                return false;
            }
        } else if (msisdnInput.matches(".*[a-z|A-Z]+.*")) {
            if (!isValidEmail(msisdnInput)) {
                return false;
            }
        } else {
            // 일본서비스에서 입력된 정보가 이메일이 아닌 경우에
            if (UserConfig.INSTANCE.isJapanCountry(AddUserActivity.this)) {
                return false;
            } else if(!isPhoneNumber(msisdnInput)) {
                // 일본서비스 이외 국가에서 입력된 정보가 전화번호가 아닌 경우에
                return false;
            }
        }

        return true;

    }

    /**
     * Final step shared by the submit button and the Done key on the name field. It validates the
     * name, then checks duplicates, then dispatches by viewMode, so an empty name is reported
     * before a duplicate.
     */
    private void submitAddUser() {
        String orig = nickEdit.getText().toString().trim();
        String msisdn = selectedUser.trim();

        // The Done key path bypasses the button that nickWatcher enables only for two or more
        // characters, so this trimmed check is what rejects a blank or all-space name there.
        if (orig.length() < 1) {
            showMessage(getResources().getString(R.string.msg_chare_check_name));
            nickEdit.requestFocus();

            return;
        }

        // 중복 입력 체크
        if(isAlreadyAdded()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.msg_share_error1));
            builder.setPositiveButton(getResources().getString(R.string.msg_button_ok), null);
            builder.show();

            return;
        }

        // Each branch shows progress before sending; modes 1 and 3 pass name then contact, and
        // mode 2 hands both to requestAddSharedUser.
        if( viewMode == 1) {
            requestAddUser(orig, msisdn);
        } else if (viewMode == 2) {
            requestAddSharedUser(orig, msisdn);
        } else if (viewMode == 3) {
            requestAddUserApi(orig, msisdn);
        }
    }

    /**
     * Must run after initViews, because the clear views and edit fields wired here are assigned
     * there and would still be null. bt_input_comp finishes step 1 for the direct-input tab and
     * bt_input_next for the address-book tab.
     */
    private void setupListeners() {
        findViewById(R.id.view_tab1).setOnClickListener((v) -> onInputTabClick(v));

        findViewById(R.id.view_tab2).setOnClickListener((v) -> onAddressTabClick(v));

        findViewById(R.id.bt_input_comp).setOnClickListener((v) -> onInputNextClick(v));

        findViewById(R.id.bt_input_next).setOnClickListener((v) -> onAddressNextClick(v));

        findViewById(R.id.bt_add_comp).setOnClickListener((v) -> onSubmitClick(v));

        clearInputView.setOnClickListener((v) -> onClearInputClick(v));

        clearNickView.setOnClickListener((v) -> onClearNickClick(v));

        clearSearchView.setOnClickListener((v) -> onClearSearchClick(v));

        userInputEdit.setOnEditorActionListener((v, actionId, event) -> onInputEditorAction(v, actionId, event));

        nickEdit.setOnEditorActionListener((v, actionId, event) -> onNickEditorAction(v, actionId, event));
    }

    /**
     * Rebuilds contacts from the device address book, sorted by display name with localized
     * collation, then shows either the list or the tv_no_address message. Each contact costs one
     * extra query in getPhoneByContactId. Rows whose name or number is empty are skipped, and a
     * row that throws, for example on a null name, is skipped alone by the inner catch.
     */
    private void loadContacts() {
        try{
            contacts.clear();

            // Only _ID and display name are read here; the phone number comes from the separate
            // per-contact query.
            contactCursor = managedQuery(ContactsContract.Contacts.CONTENT_URI, new String[] {BaseColumns._ID, ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, ContactsContract.PhoneLookup.DISPLAY_NAME + " COLLATE LOCALIZED ASC");

            while(contactCursor.moveToNext()){
                try {
                    String contactId = contactCursor.getString(0);
                    String name = contactCursor.getString(1);
                    String number = getPhoneByContactId(contactId);

                    if(name.isEmpty() == false && number.isEmpty() == false){
                        contacts.add(new ContactEntry(contactId, name, number));
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            // The adapter gets its own new list rather than contacts, because adapter.clear()
            // empties its backing list; sharing contacts would erase the master list on every
            // search change.
            if(adapter==null) adapter = new ContactAdapter(this, R.layout.item_family_add_list, new ArrayList<ContactEntry>());
            listView.setAdapter(adapter);

            adapter.clear();

            if(contacts.size()>0){
                adapter.addAll(contacts);

                listView.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_no_address).setVisibility(View.GONE);
            }else{
                listView.setVisibility(View.GONE);
                findViewById(R.id.tv_no_address).setVisibility(View.VISIBLE);
            }

            // CHOICE_MODE_SINGLE from initViews makes the ListView record the tapped row itself;
            // this listener only tracks positions and reveals the next button.
            listView.setOnItemClickListener((parent, view, position, id) -> onContactItemClick(parent, view, position, id));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds views and attaches the text watchers. In Japan the tab bar, its divider and check area
     * 4 are hidden, leaving only direct input, which matches isValidInput rejecting non-email text
     * there.
     */
    private void initViews() {
        // 일본에서는 직접입력만 노출
        if (!UserConfig.INSTANCE.isJapanCountry(AddUserActivity.this)) {
            findViewById(R.id.view_tab_area).setVisibility(View.VISIBLE);
            findViewById(R.id.view_tab_line).setVisibility(View.VISIBLE);
            findViewById(R.id.view_check_area4).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.view_tab_area).setVisibility(View.GONE);
            findViewById(R.id.view_tab_line).setVisibility(View.GONE);
            findViewById(R.id.view_check_area4).setVisibility(View.GONE);
        }

        inputErrorView = findViewById(R.id.tv_user_input_error);

        optionCheck2 = findViewById(R.id.checkview2);
        optionCheck3 = (CheckBox)findViewById(R.id.checkview3);
        optionCheck4 = (CheckBox)findViewById(R.id.checkview4);
        optionCheck5 = (CheckBox)findViewById(R.id.checkview5);

        userInputEdit = (EditText)findViewById(R.id.edit_user_input);
        nickEdit = (EditText)findViewById(R.id.edit_user_nick);
        searchEdit = (EditText)findViewById(R.id.edit_user_search);

        clearInputView = findViewById(R.id.view_clear_user_input);
        clearNickView = findViewById(R.id.view_clear_user_nick);

        clearSearchView = findViewById(R.id.iv_user_search);

        listView = findViewById(R.id.listview);
        // Single choice mode lets getCheckedItemPosition return the tapped row in
        // onAddressNextClick.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        userInputEdit.addTextChangedListener(inputWatcher);
        nickEdit.addTextChangedListener(nickWatcher);
        searchEdit.addTextChangedListener(searchWatcher);
    }

    /**
     * Shows the clear button for any text and enables bt_input_comp only past three characters:
     * "abc" keeps it disabled, "abcd" enables it. Any edit hides the error left by a failed
     * validation.
     */
    TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(s.length()>=1){
                clearInputView.setVisibility(View.VISIBLE);
            }else{
                clearInputView.setVisibility(View.INVISIBLE);
            }

            if(s.length()>3) {
                findViewById(R.id.bt_input_comp).setEnabled(true);
            }else{
                findViewById(R.id.bt_input_comp).setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            inputErrorView.setVisibility(View.GONE);
        }
    };

    /**
     * bt_add_comp is enabled only for two or more characters: "A" keeps it disabled, "AB" enables
     * it. Spaces count here, although submitAddUser trims the name.
     */
    TextWatcher nickWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(s.length()>=1){
                clearNickView.setVisibility(View.VISIBLE);
            }else{
                clearNickView.setVisibility(View.INVISIBLE);
            }

            if(s.length()>1) {
                findViewById(R.id.bt_add_comp).setEnabled(true);
            }else{
                findViewById(R.id.bt_add_comp).setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Filters the adapter live against contacts. Every change clears the choice and hides
     * bt_input_next, because row positions shift; a later tap in onContactItemClick shows the
     * button again. An empty query restores the full list.
     */
    TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int before) {
            if(s.length()>=1){
                clearSearchView.setVisibility(View.VISIBLE);
            }else{
                clearSearchView.setVisibility(View.INVISIBLE);
            }

            // The adapter is null until loadContacts has run, in which case typing only toggles
            // the clear button.
            if(adapter!=null){
                listView.clearChoices();
                findViewById(R.id.bt_input_next).setVisibility(View.GONE);
                if(s.length()<1){
                    adapter.clear();
                    adapter.addAll(contacts);
                }else{
                    ArrayList<ContactEntry> filtered = new ArrayList<ContactEntry>();

                    try {
                        for(int i=0; i<contacts.size(); i++){
                            // Each name and phone is passed through HangulInitialUtils together
                            // with the query, and the contact is kept if the result contains the
                            // query. The phone is checked only when the name misses, so each
                            // contact is added at most once.
                            String name = HangulInitialUtils.toInitialConsonants(contacts.get(i).name, String.valueOf(s));
                            String phone = HangulInitialUtils.toInitialConsonants(contacts.get(i).phone, String.valueOf(s));

                            if(name.indexOf(String.valueOf(s))>= 0){
                                filtered.add(contacts.get(i));
                            }else if(phone.indexOf(String.valueOf(s))>= 0){
                                filtered.add(contacts.get(i));
                            }
                        }


                        adapter.clear();
                        adapter.addAll(filtered);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Clearing both fields fires their watchers, which hide the clear buttons and, through
     * searchWatcher, reset the adapter list and next button.
     */
    private void onInputTabClick(View v) {
        userInputEdit.setText("");
        searchEdit.setText("");
        inputErrorView.setVisibility(View.GONE);
        switchTab(11);
    }

    private boolean onNickEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitAddUser();

            return true;
        }

        return false;
    }

    /**
     * Contacts are loaded only in onPermissionGranted for request code 515, not here. A denial or
     * rationale for that code sends the screen back to tab 11 through resetInput.
     */
    private void onAddressTabClick(View v) {
        userInputEdit.setText("");
        searchEdit.setText("");
        inputErrorView.setVisibility(View.GONE);
        switchTab(12);
        requestContactsPermission();
    }

    /**
     * Same flow as the Done key in onInputEditorAction: validate, move to step 2, then store the
     * display form in selectedUser. Email stays as typed, text with no digit stays as typed, and
     * anything else is formatted. For example, "821012345678" becomes "01012345678" before
     * PhoneNumberUtils formatting.
     */
    private void onInputNextClick(View v) {
        if(!isValidInput(userInputEdit.getText().toString().trim())) {
            inputErrorView.setVisibility(View.VISIBLE);
            userInputEdit.requestFocus();
        }else{
            // The keyboard is hidden for the input before showKeyboard focuses nickEdit; its
            // delayed request runs after the step panels have been swapped.
            hideKeyboard(userInputEdit);
            findViewById(R.id.view_step1).setVisibility(View.GONE);
            findViewById(R.id.view_step2).setVisibility(View.VISIBLE);

            showKeyboard(nickEdit);

            String inputData = userInputEdit.getText().toString().trim();  // 이메일 또는 전화번호

            // 사용자 정보 전화번호 포맷 적용
            if (inputData.contains("@")) {
                selectedUser = inputData;
            } else if (!inputData.matches(".*[0-9]+.*")) {
                // 숫자가 없으면 입력 그대로 보여줌
                selectedUser = inputData;
            } else {
                selectedUser = formatPhoneNumber(inputData);
            }

            ((TextView)findViewById(R.id.tv_user_1)).setText(selectedUser);
            ((TextView)findViewById(R.id.tv_user_2)).setVisibility(View.GONE);
        }
    }

    /**
     * Copies the checked contact into step 2, prefilling the name with the contact name and
     * setting selectedUser to its number. With no checked row, getCheckedItemPosition gives -1 and
     * getItem throws, and the catch leaves step 1 showing.
     */
    private void onAddressNextClick(View v) {
        try{
            hideKeyboard(searchEdit);

            ContactEntry ce = adapter.getItem(listView.getCheckedItemPosition());
            ((TextView)findViewById(R.id.tv_user_1)).setText(ce.name);
            ((TextView)findViewById(R.id.tv_user_2)).setText(ce.phone);
            ((TextView)findViewById(R.id.tv_user_2)).setVisibility(View.VISIBLE);

            // Setting the name fires nickWatcher, so a contact name of two or more characters
            // enables bt_add_comp at once.
            nickEdit.setText(ce.name);
            selectedUser = ce.phone;

            findViewById(R.id.view_step1).setVisibility(View.GONE);
            findViewById(R.id.view_step2).setVisibility(View.VISIBLE);

            showKeyboard(nickEdit);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void onSubmitClick(View v) {
        submitAddUser();
    }

    private void onClearInputClick(View v) {
        userInputEdit.setText("");
    }

    private void onClearNickClick(View v) {
        nickEdit.setText("");
    }

    private void onClearSearchClick(View v) {
        searchEdit.setText("");
    }

    /**
     * Returns true for the Done action even when validation fails, so the IME action counts as
     * handled and focus stays on the field; other actions get default handling.
     */
    private boolean onInputEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if(!isValidInput(userInputEdit.getText().toString().trim())) {
                inputErrorView.setVisibility(View.VISIBLE);
                userInputEdit.requestFocus();
            }else{
                hideKeyboard(userInputEdit);
                findViewById(R.id.view_step1).setVisibility(View.GONE);
                findViewById(R.id.view_step2).setVisibility(View.VISIBLE);

                showKeyboard(nickEdit);

                String inputData = userInputEdit.getText().toString().trim();  // 이메일 또는 전화번호

                // 사용자 정보 전화번호 포맷 적용
                if (inputData.contains("@")) {
                    selectedUser = inputData;
                } else if (!inputData.matches(".*[0-9]+.*")) {
                    // 숫자가 없으면 입력 그대로 보여줌
                    selectedUser = inputData;
                } else {
                    selectedUser = formatPhoneNumber(inputData);
                }

                ((TextView)findViewById(R.id.tv_user_1)).setText(selectedUser);
                ((TextView)findViewById(R.id.tv_user_2)).setVisibility(View.GONE);
            }

            return true;
        }

        return false;
    }

    /**
     * Always reveals bt_input_next, which searchWatcher hides. A tap on a position other than
     * lastPosition stores it in selectedPosition. A tap equal to lastPosition re-checks
     * selectedPosition when one is stored, or unchecks that row.
     */
    private void onContactItemClick(AdapterView<?> parent, View view, int position, long id) {
        int ck = lastPosition;

        if(position==ck){
            if(selectedPosition != -1){
                listView.setItemChecked(selectedPosition, true);
            }else{
                listView.setItemChecked(ck, false);
            }
        }else{
            selectedPosition = position;
        }

        findViewById(R.id.bt_input_next).setVisibility(View.VISIBLE);
    }

    /**
     * 상단 아이콘 클릭 시 화면 종료
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Resets to direct input first, then opens the system app-details page for this package, where
     * the contacts permission can be changed. FLAG_ACTIVITY_NEW_TASK starts it in its own task.
     */
    private void onOpenSettingsClick(DialogInterface dialog, int which) {
        try {
            resetInput();

            Intent  intent  = new Intent();

            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri uri = Uri.fromParts("package", getPackageName(), null);

            intent.setData(uri);

            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declining returns to tab 11 with cleared fields, the same as cancelling the dialog.
     */
    private void onPermissionDenyClick(DialogInterface dialog, int which) {
        resetInput();
    }

    private void onPermissionDialogCancel(DialogInterface dialog) {
        resetInput();
    }

    /**
     * Focuses the field now and asks for the soft keyboard 200 ms later on the current looper,
     * after the visibility changes made just before the call have been applied.
     */
    @Override
    public void showKeyboard(final EditText ev){
        ev.requestFocus();
        new Handler().postDelayed(() -> showSoftKeyboard(ev), 200);
    }

    private void showSoftKeyboard(EditText v){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        if(imm!=null) imm.showSoftInput(v, 0);
    }

    /**
     * Common fallback when address-book access is not available. It clears input and search, hides
     * the error, and returns to tab 11, whose switchTab branch reopens the keyboard on the input.
     * Exceptions are caught and printed.
     */
    private void resetInput(){
        try {
            userInputEdit.setText("");
            searchEdit.setText("");
            inputErrorView.setVisibility(View.GONE);

            switchTab(11);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the prefix swap, on API 21 and above the number is formatted for the country of the
     * configuration locale. Below API 21 the swapped string is returned unformatted; for example,
     * "821012345678" comes back as "01012345678".
     */
    private String formatPhoneNumber(String inputData) {
        // 82_ 으로 시작할 경우 0으로 시작하는 전화번호로 변경
        if (inputData.startsWith("82")) {
            inputData = "0" + inputData.substring(2);
        }

        String phoneNum = inputData;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String simCountryIso = getResources().getConfiguration().locale.getCountry();

            // formatNumber returns null when it cannot format the number for that country, so the
            // unformatted input is kept.
            phoneNum = PhoneNumberUtils.formatNumber(inputData, simCountryIso);
            if (phoneNum == null) phoneNum = inputData;
        }

        return phoneNum;
    }

    /**
     * Stores the tab and restyles the two headers: the active one gets btn_select_on and n_col_10,
     * the other the normal icon and n_col_8. Tab 11 shows the input panel and opens the keyboard;
     * tab 12 hides the keyboard and shows the address panel. Any other value only changes
     * currentTab.
     */
    private void switchTab(int tab) {
        currentTab = tab;

        if (currentTab == 11) {
            ((ImageView)findViewById(R.id.iv_tab_ck1)).setImageResource(R.drawable.btn_select_on);
            ((TextView)findViewById(R.id.tv_tab_ck1)).setTextColor(getResources().getColor(R.color.n_col_10));

            ((ImageView)findViewById(R.id.iv_tab_ck2)).setImageResource(R.drawable.btn_common_radiobtn_customize_normal);
            ((TextView)findViewById(R.id.tv_tab_ck2)).setTextColor(getResources().getColor(R.color.n_col_8));

            findViewById(R.id.view_tab_input).setVisibility(View.VISIBLE);
            findViewById(R.id.view_tab_address).setVisibility(View.GONE);

            showKeyboard(userInputEdit);
        } else if (tab == 12) {
            hideKeyboard(userInputEdit);

            ((ImageView)findViewById(R.id.iv_tab_ck1)).setImageResource(R.drawable.btn_common_radiobtn_customize_normal);
            ((TextView)findViewById(R.id.tv_tab_ck1)).setTextColor(getResources().getColor(R.color.n_col_8));

            ((ImageView)findViewById(R.id.iv_tab_ck2)).setImageResource(R.drawable.btn_select_on);
            ((TextView)findViewById(R.id.tv_tab_ck2)).setTextColor(getResources().getColor(R.color.n_col_10));

            findViewById(R.id.view_tab_input).setVisibility(View.GONE);
            findViewById(R.id.view_tab_address).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mode 3 path: sends name and contact through the Retrofit service asynchronously. The
     * callbacks run on the Android main thread, so they update views directly. Success is read
     * from the body's own isSuccessful flag, not the HTTP status.
     */
    private void requestAddUserApi(String orig, String msisdn) {
        showProgress(true);

        Call<Empty> call = APIKt.getAiFaceService(API.INSTANCE).setSharedAccount(orig, msisdn);

        call.enqueue(new Callback<Empty>() {
            @Override
            public void onFailure(Call<Empty> call, Throwable t) {
                showProgress(false);
                MessageHelper.INSTANCE.showToastResource(AddUserActivity.this,  R.string.tcui_msg_loading_wait_retry);
            }

            @Override
            public void onResponse(Call<Empty> call, Response<Empty> response) {
                showProgress(false);

                // A non-2xx reply has a null body here, so it falls through to the retry toast.
                if (response.body() != null && response.body().isSuccessful()) {
                    AddUserActivity.this.setResult(RESULT_OK);

                    finish();
                } else {
                    if (response.body() != null && response.body().getMsg() != null && !response.body().getMsg().isEmpty()) {
                        MessageHelper.INSTANCE.showToast(AddUserActivity.this, response.body().getMsg());
                    }  else {
                        // Reuses the failure path with a null throwable, which that path never
                        // reads, to show the generic retry toast.
                        onFailure(call, null);
                    }
                }
            }
        });
    }

    /**
     * Mode 2 request for the current shop. The number goes before the name in this call, followed
     * by the four option check states.
     */
    private void requestAddSharedUser(String memNm, String memNum) {
        showProgress(true);
        ShopNotiApi.addSharedUser(AppStateManager.getInstance().getCurrentShop().getShopId(), memNum, memNm, optionCheck2.isChecked(), optionCheck3.isChecked(), optionCheck4.isChecked(),optionCheck5.isChecked());
    }

    /**
     * Queries the phone rows of one contact and returns the number from the last row read. It
     * returns "" for a null or blank id, no rows, or a failed query. Example: a contact with two
     * numbers yields the second row's number. The cursor is stored in phoneCursor, replacing any
     * earlier one.
     */
    public String getPhoneByContactId(String id){
        String phoneNum = "";

        try{
            if(id != null) {
                if(!id.trim().equals("")) {
                    phoneCursor = managedQuery(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] {ContactsContract.CommonDataKinds.Phone.DATA1}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[] {id}, null);

                    while (phoneCursor.moveToNext()) {
                        try {
                            phoneNum = phoneCursor.getString(0);
                        } catch (Exception e) {
                            System.out.println(e.toString());
                        }
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        return phoneNum;
    }

    /* 키보드 내림 */
    @Override
    public void hideKeyboard(EditText ev){
        // Hides the soft keyboard for the window that holds ev; callers run it before swapping
        // panels.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ev.getWindowToken(), 0);
    }

    /**
     * Removes this activity from ActivityStack before finishing, so every exit path here,
     * including success and the mode-2 shop error, keeps that stack in step.
     */
    @Override
    public void finish() {
        ActivityStack.INSTANCE.remove(this);
        super.finish();
    }

    /**
     * After the base handling, request code 515 returns the screen to direct input.
     */
    @Override
    public void showPermissionRationale(int requestCode) {
        super.showPermissionRationale(requestCode);

        if (requestCode == 515) {
            resetInput();
        }
    }

    /**
     * Only code 515 triggers loadContacts, which is the one call in this class that fills the
     * contact list.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        if (requestCode == 515) {
            loadContacts();
        }
    }

    /**
     * For code 515, offers the app settings page or closing. Closing and cancelling both call
     * resetInput, and so does the settings button before it leaves.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);

        if (requestCode == 515) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AddUserActivity.this);

            builder.setMessage(getResources().getString(R.string.msg_addr_permission2))
                .setPositiveButton(getResources().getString(R.string.msg_permission_setting), (dialog, which) -> onOpenSettingsClick(dialog, which))
                .setNegativeButton(getResources().getString(R.string.msg_permission_close), (dialog, which) -> onPermissionDenyClick(dialog, which))
                .setCancelable(true)
                .setOnCancelListener((dialog) -> onPermissionDialogCancel(dialog))
                .show();
        }
    }

    /**
     * Reads the mode, sets the title, then builds views and listeners in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_user);

        try {
            viewMode = getIntent().getIntExtra("view", 0);

            // Modes 1 and 3 skip the existing-user list and the notification options area; other
            // modes read "lists" and may be switched to mode 2 by "share_object".
            if(viewMode != 1 && viewMode != 3){
                // 이미 추가된 담당자
                existingUsers = getIntent().getStringExtra("lists");
                findViewById(R.id.view_check_noti_area).setVisibility(View.VISIBLE);

                try {
                    if (getIntent().getStringExtra("share_object") != null) {

                        String target = getIntent().getStringExtra("share_object");

                        if (target.equalsIgnoreCase("share_shop")) {
                            viewMode = 2;
                        }
                    }

                    // Mode 2 sends the current shop's id, so without a shop the screen shows an
                    // error and finishes.
                    if (viewMode == 2) {
                        if (AppStateManager.getInstance().getCurrentShop() == null) {
                            showMessage(getResources().getString(R.string.toast_message_error));

                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // Only modes 1, 2 and 3 set an action bar title.
        switch (viewMode) {
            case 1:
                initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.msg_setting_shop_add_enter));
                break;
            case 2:
                initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.title_shared_list_shop));
                break;
            case 3:
                initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.ai_face_add_share_title));
                break;
        }

        // The top icon closes the screen through the overridden finish.
        getIconView().setOnClickListener((v) -> onBackClick(v));

        initViews();

        setupListeners();
    }

    /**
     * Closes whichever cursors are still held and nulls them. Each close has its own try, so one
     * failure does not skip the other. The keyboard is hidden last.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();

        try {
            if(contactCursor!=null){
                contactCursor.close();
                contactCursor = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if(phoneCursor!=null){
                phoneCursor.close();
                phoneCursor = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        hideKeyboard(nickEdit);
    }

    /**
     * Back on step 2 returns to step 1 instead of leaving and reruns switchTab, so the current
     * tab's panel and keyboard state come back. Back on step 1 and any other key get default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if(findViewById(R.id.view_step2).getVisibility()==View.VISIBLE){
                    findViewById(R.id.view_step2).setVisibility(View.GONE);
                    findViewById(R.id.view_step1).setVisibility(View.VISIBLE);

                    switchTab(currentTab);
                } else {
                    return super.onKeyDown(keyCode, event);
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }

        return false;
    }

    /**
     * Handles TaskParam events on the main thread. Type 41 is the failure event: for function
     * types 75, 191 and 502 it hides progress and shows the retry message, and any other function
     * type is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam task) {
        if ( task == null) return;

        try{
            // JSP 통신 실패시 처리
            if(task.getType()==41){
                switch (task.getFuntinType()){
                    case 75 :
                    case 191 :
                        showProgress(false);

                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        break;
                    case 502 :	// 입장 사용자 추가
                        showProgress(false);

                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        break;
                }

                return;
            }

            // For other events, the JSON in jsonString is checked. A code equal to okLabel shows a
            // success message; otherwise a server message longer than one trimmed character is
            // shown, and both outcomes set RESULT_OK and finish. An empty jsonString only hides
            // progress and leaves the screen open, while unparsable JSON shows the retry message.
            switch(task.getFuntinType()){
                case 75 :
                    showProgress(false);

                    if(task.jsonString.trim().length() > 0){
                        try {
                            JSONObject res = new JSONObject(task.jsonString);

                            if(res.getString(codeLabel).equalsIgnoreCase(okLabel)){
                                // 담당자 추가 완료
                                showMessage(getResources().getString(R.string.share_dialog_add_ok));
                                setResult(RESULT_OK);

                                finish();
                            }else{
                                if(res.toString().contains(messageLabel) && res.getString(messageLabel).trim().length()>1){
                                    showMessage(res.getString(messageLabel));
                                }    // 서버에서 받은 메시지를 보여준다.

                                setResult(RESULT_OK);

                                finish();
                            }
                        }catch(Exception e){
                            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            e.printStackTrace();
                        }
                    }
                    break;

                case 191 :
                    showProgress(false);

                    if(task.jsonString.trim().length() > 0){
                        try {
                            JSONObject res = new JSONObject(task.jsonString);

                            if(res.getString(codeLabel).equalsIgnoreCase(okLabel)){
                                // 담당자 추가 완료
                                showMessage(getResources().getString(R.string.share_dialog_add_ok));
                                setResult(RESULT_OK);

                                finish();
                            }else{
                                // Unlike 75 and 502, function type 191 falls back to the retry
                                // message when the server sent none.
                                if(res.toString().contains(messageLabel) && res.getString(messageLabel).trim().length()>1){
                                    showMessage(res.getString(messageLabel));
                                }else{
                                    showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                                }

                                setResult(RESULT_OK);

                                finish();
                            }
                        }catch(Exception e){
                            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            e.printStackTrace();
                        }
                    }
                    break;
                case 502 :
                    showProgress(false);

                    if(task.jsonString.trim().length() > 0){
                        try {
                            JSONObject res = new JSONObject(task.jsonString);

                            // Function type 502 shows its own completion message instead of the
                            // share message used by 75 and 191.
                            if(res.getString(codeLabel).equalsIgnoreCase(okLabel)){
                                showMessage(getResources().getString(R.string.msg_add_enter_user_comp));
                                setResult(RESULT_OK);

                                finish();
                            }else{
                                if(res.toString().contains(messageLabel) && res.getString(messageLabel).trim().length()>1){
                                    showMessage(res.getString(messageLabel));
                                }    // 서버에서 받은 메시지를 보여준다.

                                setResult(RESULT_OK);

                                finish();
                            }
                        }catch(Exception e){
                            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
