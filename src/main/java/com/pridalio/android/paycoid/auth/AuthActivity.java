package com.pridalio.android.paycoid.auth;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.pridalio.android.paycoid.LayoutIds;
import com.pridalio.android.paycoid.PaycoIdExtraInfo;
import com.pridalio.android.paycoid.model.user.SimpleToken;
import com.pridalio.android.paycoid.ui.BaseActivity;
import com.pridalio.android.paycoid.ui.FragmentUtils;

/**
 * {@link AuthActionType}에 따라서 로그인을 위한 각 설정을 Fragment 별로 관리하는 Activity
 */
public class AuthActivity extends BaseActivity {

    /**
     * 심플 로그인을 수행하기 위한 설정을 위한 정보를 바탕으로 로그인을 수행한다.
     *
     * @param intent 로그인을 위한 설정 정보를 전달한다.
     */
    private void launchSimpleLogin(Intent intent) {
        // The fragment tag lets onActivityResult find this fragment and forward results to it.
        Bundle bundle = new Bundle();
        // Either extra may be absent; null is then put into the bundle as is.
        AuthActionType authActionType = (AuthActionType) intent.getSerializableExtra("authActionType");
        PaycoIdExtraInfo paycoIdExtraInfo = (PaycoIdExtraInfo) intent.getSerializableExtra("authExtraInfo");

        bundle.putSerializable("authActionType", authActionType);
        bundle.putSerializable("authExtraInfo", paycoIdExtraInfo);

        FragmentUtils.addFragmentWithArgsAndTag(AuthActivity.this, new AuthSimpleFragment(), bundle, "paycoid_auth_simple_fragment");
    }

    /**
     * 서비스 약관 동의 화면으로 이동하기 위해 설정 정보를 이용해 분기한다.
     *
     * @param intent 서비스 약관 동의 화면으로 이동하기 위한 설정 정보를 전달한다.
     */
    private void launchServiceAgreement(Intent intent) {
        Bundle bundle = new Bundle();
        AuthActionType authActionType = (AuthActionType) intent.getSerializableExtra("authActionType");
        // Service agreement forwards the simple token rather than extra info.
        SimpleToken simpleToken = (SimpleToken) intent.getSerializableExtra("simpleToken");

        bundle.putSerializable("authActionType", authActionType);
        bundle.putSerializable("simpleToken", simpleToken);
        FragmentUtils.addFragmentWithArgs(AuthActivity.this, new PaycoAuthFragment(), bundle);
    }

    /**
     * ID 찾기 화면으로 이동하기 위해 설정 정보를 이용해 분기한다.
     *
     * @param intent ID 찾기 화면으로 이동하기 위한 설정 정보를 전달한다.
     */
    private void launchFindId(Intent intent) {
        Bundle bundle = new Bundle();
        AuthActionType authActionType = (AuthActionType) intent.getSerializableExtra("authActionType");
        PaycoIdExtraInfo paycoIdExtraInfo = (PaycoIdExtraInfo) intent.getSerializableExtra("authExtraInfo");

        bundle.putSerializable("authActionType", authActionType);
        bundle.putSerializable("authExtraInfo", paycoIdExtraInfo);
        FragmentUtils.addFragmentWithArgs(AuthActivity.this, new PaycoAuthFragment(), bundle);
    }

    /**
     * 비밀번호 찾기 화면으로 이동하기 위해 설정 정보를 이용해 분기한다.
     *
     * @param intent 비밀번호 찾기 화면으로 이동하기 위한 설정 정보를 전달한다.
     */
    private void launchFindPassword(Intent intent) {
        Bundle bundle = new Bundle();
        AuthActionType authActionType = (AuthActionType) intent.getSerializableExtra("authActionType");
        PaycoIdExtraInfo paycoIdExtraInfo = (PaycoIdExtraInfo) intent.getSerializableExtra("authExtraInfo");

        bundle.putSerializable("authActionType", authActionType);
        bundle.putSerializable("authExtraInfo", paycoIdExtraInfo);
        FragmentUtils.addFragmentWithArgs(AuthActivity.this, new PaycoAuthFragment(), bundle);
    }

    /**
     * 회원가입 화면으로 이동하기 위해 설정 정보를 이용해 분기한다.
     *
     * @param intent 회원가입 화면으로 이동하기 위한 설정 정보를 전달한다.
     */
    private void launchJoin(Intent intent) {
        Bundle bundle = new Bundle();
        AuthActionType authActionType = (AuthActionType) intent.getSerializableExtra("authActionType");
        PaycoIdExtraInfo paycoIdExtraInfo = (PaycoIdExtraInfo) intent.getSerializableExtra("authExtraInfo");

        bundle.putSerializable("authActionType", authActionType);
        bundle.putSerializable("authExtraInfo", paycoIdExtraInfo);
        FragmentUtils.addFragmentWithArgs(AuthActivity.this, new PaycoAuthFragment(), bundle);
    }

    /**
     * 로그인 화면으로 이동하기 위해 설정 정보를 이용해 분기한다.
     *
     * @param intent 로그인 화면으로 이동하기 위한 설정 정보를 전달한다.
     */
    private void launchLogin(Intent intent) {
        Bundle bundle = new Bundle();
        AuthActionType authActionType = (AuthActionType) intent.getSerializableExtra("authActionType");
        PaycoIdExtraInfo paycoIdExtraInfo = (PaycoIdExtraInfo) intent.getSerializableExtra("authExtraInfo");

        bundle.putSerializable("authActionType", authActionType);
        bundle.putSerializable("authExtraInfo", paycoIdExtraInfo);

        FragmentUtils.addFragmentWithArgs(AuthActivity.this, new PaycoAuthFragment(), bundle);
    }

    /**
     * 심플 계정 추가를 위한 설정을 이용해 분기한다.
     *
     * @param intent 심플 계정 추가를 위한 설정 정보를 전달한다.
     */
    private void launchSimpleAccount(Intent intent) {
        // Only the action type is forwarded here; no extra info.
        Bundle bundle = new Bundle();
        AuthActionType authActionType = (AuthActionType) intent.getSerializableExtra("authActionType");
        bundle.putSerializable("authActionType", authActionType);
        FragmentUtils.addFragmentWithArgs(AuthActivity.this, new PaycoAuthFragment(), bundle);
    }

    // start another Fragment

    /**
     * 로그아웃 화면에서 다른 화면으로 이동할 경우 동작하는 함수
     *
     * @param bundle 로그아웃 화면에서 다른 화면으로 이동하기 위한 설정을 전달한다.
     */
    protected void startLogout(Bundle bundle) {
        // Added to the back stack, so Back returns to the screen shown before.
        FragmentUtils.addFragmentWithArgsToBackStack(AuthActivity.this, new PaycoAuthFragment(), bundle);
    }

    /**
     * 심플 로그인 화면으로 이동하기 위한 설정을 이용해서 분기한다.
     *
     * @param bundle 심플 로그인 화면으로 이동하기 위한 설정 정보를 전달한다.
     */
    protected void startSimpleLoginFragment(Bundle bundle) {
        // Uses the same tag as launchSimpleLogin, so result forwarding still finds the replacement
        // fragment.
        FragmentUtils.replaceFragmentWithArgsAndTag(AuthActivity.this, new AuthSimpleFragment(), bundle, "paycoid_auth_simple_fragment");
    }

    /**
     * 로그아웃 정보 보기 화면으로 이동하기 위한 설정을 이용해서 분기한다.
     *
     * @param bundle 로그아웃 정보 보기 화면으로 이동하기 위한 설정 정보를 전달한다.
     */
    protected void startViewLogout(Bundle bundle) {
        // Replaced without the back stack, so Back does not return to the previous fragment.
        FragmentUtils.replaceFragmentWithArgs(AuthActivity.this, new PaycoAuthFragment(), bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results reach only the fragment tagged "paycoid_auth_simple_fragment"; other fragments
        // are not forwarded anything here.
        Fragment authSimpleFragment = getFragmentManager().findFragmentByTag("paycoid_auth_simple_fragment");

        if (authSimpleFragment != null) {
            authSimpleFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any fragment is added in the switch below.
        setContentView(LayoutIds.authLayout);
        Intent intent = getIntent();

        if (intent != null) {
            AuthActionType authActionType = (AuthActionType) intent.getSerializableExtra("authActionType");

            // An intent without an action type finishes at once.
            if (authActionType == null) {
                finish();
            } else {
                // VIEW_LOGOUT leaves the activity open with no fragment; unlisted types such as
                // LOGOUT finish.
                switch (authActionType) {
                    case LOGIN:
                        launchLogin(intent);
                        break;
                    case JOIN:
                        launchJoin(intent);
                        break;
                    case SIMPLE_LOGIN:
                        launchSimpleLogin(intent);
                        break;
                    case SIMPLE_ACCOUNT:
                        launchSimpleAccount(intent);
                        break;
                    case FIND_ID:
                        launchFindId(intent);
                        break;
                    case FIND_PASSWORD:
                        launchFindPassword(intent);
                        break;
                    case SERVICE_AGREEMENT:
                        launchServiceAgreement(intent);
                    case VIEW_LOGOUT:
                        break;
                    default:
                        finish();
                        break;
                }
            }
        } else {
            // Started without an intent, the activity has nothing to show and finishes.
            finish();
        }
    }
}
