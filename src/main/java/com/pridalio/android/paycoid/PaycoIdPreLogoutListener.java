package com.pridalio.android.paycoid;

/**
 * Told before the logout screen logs out.
 */
public interface PaycoIdPreLogoutListener {
	public void onPreconditionLogout();
}
