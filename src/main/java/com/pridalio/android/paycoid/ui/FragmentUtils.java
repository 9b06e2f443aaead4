/*
 * Static helpers that place fragments in the activity view whose id is ViewIds.CONTAINER. The
 * WithArgs variants set arguments first, then run their own transaction or delegate to
 * addFragmentWithTag or addFragmentToBackStackWithTag. Every transaction is skipped when the
 * activity is finishing, shows the fragment, and commits with commitAllowingStateLoss, so it may
 * run after state was saved, and the change may then be lost if the activity is recreated.
 */
package com.pridalio.android.paycoid.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.pridalio.android.paycoid.ViewIds;

public class FragmentUtils {

    public static  Activity getActivityOf(Fragment fragment) {
        return fragment.getActivity();
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity type, so the
     * unchecked cast only runs after isInstance has confirmed the type.
     */
    public static  <T extends Activity> T findActivity(Fragment fragment, Class<T> classOfT) {
        Activity activity = fragment.getActivity();
        if(activity == null) return null;
        if(!classOfT.isInstance(activity)) return null;
        return (T) activity;
    }

    public static void addFragmentWithArgs(Activity activity, Fragment fragment, Bundle args) {
        // Arguments are set before the finishing check and before the add, because a fragment
        // takes arguments only before it is attached.
        fragment.setArguments(args);
        addFragmentWithTag(activity, fragment, null);
    }

    public static void addFragmentWithArgsToBackStack(Activity activity, Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        addFragmentToBackStackWithTag(activity, fragment, null);
    }

    public static void replaceFragmentWithArgs(Activity activity, Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        if(activity.isFinishing()) return;

        FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
        // The view lookup returns the container id again; a layout without that view makes
        // findViewById return null and getId throw NullPointerException.
        fragmentTransaction.replace(activity.findViewById(ViewIds.CONTAINER).getId(), fragment);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void replaceFragmentWithArgsAndTag(Activity activity, Fragment fragment, Bundle args, String tag) {
        fragment.setArguments(args);
        if(activity.isFinishing()) return;

        FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
        // replace removes the fragments already in the container; the tag allows a later
        // findFragmentByTag lookup.
        fragmentTransaction.replace(activity.findViewById(ViewIds.CONTAINER).getId(), fragment, tag);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void addFragmentWithArgsAndTag(Activity activity, Fragment fragment, Bundle args, String tag) {
        fragment.setArguments(args);
        addFragmentWithTag(activity, fragment, tag);
    }

    public static void addFragmentWithTag(Activity activity, Fragment fragment, String tag) {
        if(activity.isFinishing()) return;

        FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
        // add stacks the fragment on top of those already in the container instead of removing
        // them.
        fragmentTransaction.add(activity.findViewById(ViewIds.CONTAINER).getId(), fragment, tag);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void addFragmentToBackStackWithTag(Activity activity, Fragment fragment, String tag) {
        if(activity.isFinishing()) return;

        FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
        fragmentTransaction.add(activity.findViewById(ViewIds.CONTAINER).getId(), fragment, tag);
        fragmentTransaction.show(fragment);
        // The unnamed back stack entry lets Back undo this add.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
