/*
 * Builds a vertical form in code with a name field, an address row and a save button, then creates
 * a shop through the shop service. Tapping the address row opens FindAddressActivity. Its result
 * fills zipCode, address1 and address2, and the row then shows address2. Saving requires a
 * non-blank name and a picked address, then enqueues the request. A reply that is not "ok", a body
 * that cannot be read, and a network failure all show the same failure toast.
 */
package com.milevo.toastcambiz.activity_v2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v5.FindAddressActivity;
import com.milevo.toastcambiz.api.APIKt;
import com.milevo.toastcamcore.net.API;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a shop (extra type "add_shop"): its name and its address, picked with FindAddressActivity.
 * A created shop ends the screen with result 1 and its id under "shop_id".
 */
public class SettingShopActivity extends AppCompatActivity {
    /**
     * Matched in onActivityResult so that only FindAddressActivity's reply fills the address.
     */
    private static final int FIND_ADDRESS_REQUEST_CODE = 12;

    private EditText nameEdit;
    private TextView addressView;
    /**
     * These stay null until an address is picked. Only address1 is checked before saving, so
     * zipCode and address2 may go out null.
     */
    private String zipCode;
    private String address1;
    private String address2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        nameEdit = new EditText(this);
        addressView = new TextView(this);
        addressView.setText(R.string.title_input_shop_address);
        addressView.setOnClickListener(v -> startActivityForResult(new Intent(this, FindAddressActivity.class), FIND_ADDRESS_REQUEST_CODE));
        Button saveButton = new Button(this);
        saveButton.setText(R.string.msg_button_save);
        saveButton.setOnClickListener(v -> createShop());
        layout.addView(nameEdit);
        layout.addView(addressView);
        layout.addView(saveButton);
        setContentView(layout);
    }

    private void createShop() {
        // The name is trimmed, so a name of only spaces counts as empty.
        String name = nameEdit.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, R.string.msg_shop_name_alert, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(address1)) {
            Toast.makeText(this, R.string.msg_shop_address_alert, Toast.LENGTH_SHORT).show();
            return;
        }
        // The last two arguments are always empty strings.
        APIKt.getShopService(API.INSTANCE).createShop(name, zipCode, address1, address2, "", "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A missing or non-JSON body throws here. The catch below swallows it, and the
                    // failure toast follows.
                    JSONObject json = new JSONObject(response.body());
                    // The code is compared ignoring case, so "OK" also counts as success.
                    if ("ok".equalsIgnoreCase(json.getString("code"))) {
                        // If "shopId" is absent, getString throws before setResult runs. The
                        // screen then stays open and shows the failure toast.
                        setResult(1, new Intent().putExtra("shop_id", json.getString("shopId")));
                        finish();
                        return;
                    }
                } catch (Exception ignore) {
                }
                // Reuses onFailure with a null throwable. That is safe because onFailure only
                // shows the toast.
                onFailure(call, null);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(SettingShopActivity.this, R.string.msg_add_shop_complete2_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves any earlier address in place.
        if (requestCode == FIND_ADDRESS_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            zipCode = data.getStringExtra("zipcode");
            address1 = data.getStringExtra("address1");
            address2 = data.getStringExtra("address2");
            // The row shows address2, not address1.
            addressView.setText(address2);
        }
    }
}
