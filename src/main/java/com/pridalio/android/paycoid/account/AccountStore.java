package com.pridalio.android.paycoid.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Handler;

import com.pridalio.android.paycoid.auth.AuthConstants;
import com.pridalio.android.paycoid.auth.AuthState;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.util.StringEncryptor;
import com.pridalio.android.paycoid.util.StringUtil;

/**
 * Wrapper class around the system account database. However, we store our own
 * set of user data alongside the base account data. As such, we need to add and
 * delete from the account database appropriately as well as read and write to
 * the account metadata.
 */
public class AccountStore {

    private static final String logTag = "a";

    /**
     * PAYCO ID Token 정보를 단말에 등록한다.
     *
     * @param account - 계정
     * @param token - PAYCO ID token 문자
     */
    private static void addAccountWithToken(Account account, final String token) {

        // The account is added with no password and no user data; each user data key is written
        // separately below.
        AuthState.getInstance().getAccountManager().addAccountExplicitly(account, null, null);

        // Created and updated share one timestamp, so a new account starts with equal times.
        final String currentTimeString = String.valueOf(System.currentTimeMillis());

        setUserData(account, "paycoid_token", token);
        setUserData(account, "paycoid_created", currentTimeString);
        setUserData(account, "paycoid_updated", currentTimeString);
        setUserData(account, "paycoid_version", "1.6.5");
    }

    /**
     * 아이디와 PAYCO ID Token 정보를 저장한다
     *
     * @param id - 아이디
     * @param token - PAYCO ID token 문자
     *
     * @return true 이면 단말에 등록 성공, false 이면 실패
     */
    public static boolean saveAccount(final String id, final String token) {

        // An empty id or token is rejected before any account is touched.
        if (StringUtil.isEmpty(id) || StringUtil.isEmpty(token)) {
            return false;
        }

        // The Account is built from the id and type only, so it refers to the stored account
        // whether or not one exists yet.
        Account account = new Account(id, AuthConstants.ACCOUNT_PACKAGE_NAME);

        // 이미 등록된 ID 라면
        if (isRegistered(id)) {

            // Token 정보 업데이트를 수행한다.
            setUserData(account, "paycoid_token", token);
            // Only the token, updated time and version change here; paycoid_created keeps its
            // first value.
            setUserData(account, "paycoid_updated", String.valueOf(System.currentTimeMillis()));
            setUserData(account, "paycoid_version", "1.6.5");

            // 계정과 Token 정보 등록 성공한다.
            return true;
        } else {

            // Any exception other than SecurityException while adding returns false;
            // SecurityException is passed to the caller.
            try {
                // 계정과 Token 정보를 등록한다.
                addAccountWithToken(account, token);
            } catch (SecurityException e) {
                throw e;
            } catch (Exception e) {
                Logger.errorWithException(logTag, e.getMessage(), e);
                return false;
            }

            try {
                // An interruption of this pause is only logged, and the method still returns true.
                Thread.sleep(100);
            } catch (Exception e) {
                Logger.errorWithException(logTag, e.getMessage(), e);
            }

            // 계정과 Token 정보 등록 성공한다.
            return true;
        }
    }

    // Getters

    /**
     * ID의 최초 생성 시간을 가져온다.
     *
     * @param id - 아이디
     */
    public static String getCreatedTime(final String id) {
        return getUserData(id, "paycoid_created");
    }

    /**
     * 단말에 저장된 계정 정보 리스트를 가져온다.
     *
     * @return 단말에 저장된 계정 리스트
     */
    public static Account[] getAccounts() {

        // Stays null if the account manager throws, so callers must check for null as well as an
        // empty array.
        Account[] accounts = null;

        try {
            AccountManager accountManager = AuthState.getInstance().getAccountManager();
            accounts = accountManager.getAccountsByType(AuthConstants.ACCOUNT_PACKAGE_NAME);
        } catch (Exception e) {
            Logger.errorWithException(logTag, e.getMessage(), e);
        }

        return accounts;
    }

    /**
     * 아이디의 Token 정보를 가져온다.
     *
     * @param id - 아이디
     *
     * @return 아이디에 연동되어 있는 Token 값
     */
    public static String getToken(final String id) {
        return getUserData(id, "paycoid_token");
    }

    /**
     * 아이디에 해당되는 계정 정보를 가져온다.
     *
     * @param id - 아이디
     *
     * @return 계정 정보, 해당 아이디에 대한 계정 정보를 찾을 수 없는 경우 null
     */
    public static Account findAccount(final String id) {

        if (StringUtil.isEmpty(id)) {
            return null;
        }

        Account[] accounts = getAccounts();

        if (accounts == null) {
            return null;
        }

        for (int i = 0; i < accounts.length; i++) {
            Account account = accounts[i];

            // A null entry ends the search with null, even if a later entry would match.
            if (account == null) {
                return null;
            }

            if (id.equals(account.name)) {
                return account;
            }
        }

        return null;
    }

    /**
     * UserData를 암호화해서 가져온다.
     *
     * @param id - 아이디
     * @param key - 키값
     * @return UserData
     */
    private static String getUserData(final String id, final String key) {

        // An empty id gives "" instead of a value.
        if (StringUtil.isEmpty(id)) {
            return "";
        }

        Account account = new Account(id, AuthConstants.ACCOUNT_PACKAGE_NAME);
        String userData = "";

        try {
            int count = 0;

            // Up to three reads, with a 50 ms wait before the second and third, so a value that
            // stays empty costs about 100 ms of sleep.
            while (StringUtil.isEmpty(userData) && count < 3) {
                if (count > 0) {
                    Logger.error(logTag, "getUserDataInfo (key:" + key + "), fail (count:" + count + ")");
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                        Logger.errorWithException(logTag, e.getMessage(), e);
                    }
                }

                // The stored value is decrypted on read, the reverse of the encrypt applied in
                // setUserData.
                userData = StringEncryptor.decrypt(AuthState.getInstance().getAccountManager().getUserData(account, key));
                count++;
            }
        } catch (Exception e) {
            Logger.errorWithException(logTag, e.getMessage(), e);
        }

        return userData;
    }

    /**
     * 단말에 저장된 계정 정보가 있는지 여부를 가져온다.
     *
     * @return true 이면 저장된 계정 정보가 있다.
     */
    public static boolean hasAccounts() {

        try {
            AccountManager accountManager = AuthState.getInstance().getAccountManager();
            Account[] accounts = accountManager.getAccountsByType(AuthConstants.ACCOUNT_PACKAGE_NAME);

            // A null array or a thrown exception both count as having no accounts.
            if (accounts == null) {
                return false;
            }

            int count = accounts.length;

            if (count > 0) {
                return true;
            }
        } catch (Exception e) {
            Logger.errorWithException(logTag, e.getMessage(), e);
        }

        return false;
    }

    /**
     * 여분의 계정을 추가할 수 있는지 여부를 가져온다.
     *
     * @return true이면 추가 가능
     */
    public static boolean canAddAccount() {
        try {
            // Fewer than three accounts, or a null list, allows another; an exception denies it.
            return (getAccounts() == null || getAccounts().length < 3);
        } catch (Exception e) {
            Logger.errorWithException(logTag, e.getMessage(), e);
        }

        return false;
    }

    /**
     * 아이디가 등록된 계정인지 확인한다.
     *
     * @param id - 아이디
     *
     * @return true 이면 등록된 계정
     */
    public static boolean isRegistered(String id) {

        if (StringUtil.isEmpty(id)) {
            return false;
        }

        Account[] accounts = getAccounts();

        if (accounts == null) {
            return false;
        }

        for (int i = 0; i < accounts.length; i++) {
            // 아이디가 등록되어 있고, 완전한 계정 정보만을 반환한다.
            if (id.equals(accounts[i].name) && isAccountComplete(id)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 해당 계정 정보가 완전한지 여부를 확인한다.
     *
     * @param id - 아이디
     */
    private static boolean isAccountComplete(final String id) {

        if (StringUtil.isEmpty(id)) {
            return false;
        }

        // All four keys written by addAccountWithToken must be non-empty; each check may retry up
        // to three times.
        return StringUtil.isNotEmpty(getToken(id))
            && StringUtil.isNotEmpty(getCreatedTime(id))
            && StringUtil.isNotEmpty(getUserData(id, "paycoid_updated"))
            && StringUtil.isNotEmpty(getUserData(id, "paycoid_version"));
    }

    // Remove Session
    public static void removeAccount(String email, boolean isNow) {
        // Removes with no callback and no handler.
        removeAccountWithCallback(email, isNow, null, null);
    }

    /**
     * With isNow true, the calling thread blocks until removal completes; failures are only
     * logged.
     */
    public static void removeAccountWithCallback(String email, boolean isNow,
            AccountManagerCallback<Boolean> accountManagerCallback, Handler handler) {
        final Account account = new Account(email, AuthConstants.ACCOUNT_PACKAGE_NAME);
        AccountManagerFuture<Boolean> future = AuthState.getInstance().getAccountManager().removeAccount(account,
                accountManagerCallback, handler);

        if (isNow) {
            try {
                future.getResult();
            } catch (Exception e) {
                Logger.errorWithException(logTag, "removeSimpleAccount() call fail:" + e.getMessage(), e);
            }
        }
    }

    // Setters

    /**
     * 유저의 정보를 Account Manager에 등록한다.
     *
     * @param account - 계정
     * @param key - 키값
     * @param value - 키에 해당하는 값
     */
    private static void setUserData(final Account account, final String key, final String value) {

        // A null account, empty key or empty value writes nothing, so a value cannot be cleared
        // through this method.
        AccountManager accountManager = AuthState.getInstance().getAccountManager();

        if (account == null) {
            return;
        }

        if (StringUtil.isEmpty(key)) {
            return;
        }

        if (StringUtil.isEmpty(value)) {
            return;
        }

        // Up to three writes, each followed by a 50 ms wait and a read-back; a mismatch after the
        // third is not reported.
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                Logger.error(logTag, "setUserDataInfo() fail:retry count=" + i);
            }

            // The given value is stored encrypted; the read-back below decrypts it before
            // comparing.
            accountManager.setUserData(account, key, StringEncryptor.encrypt(value));

            try {
                Thread.sleep(50);
            } catch (Exception e) {
                Logger.errorWithException(logTag, e.getMessage(), e);
            }

            String temp = StringEncryptor.decrypt(AuthState.getInstance().getAccountManager().getUserData(account, key));

            if (temp.equals(value)) {
                break;
            }
        }
    }

}
