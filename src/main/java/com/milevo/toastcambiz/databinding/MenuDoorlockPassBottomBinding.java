/*
 * Declares the binding type for menu_doorlock_pass_bottom, a sheet layout holding a RecyclerView,
 * the tvConf text, a close image, a divider view, the sheet container and a title row, plus a
 * bindable DoorLockPickerDialogViewModel. setViewModel is abstract so a subclass decides which
 * views it touches; getViewModel only returns the stored field. Every static inflate and bind
 * method ends in ViewDataBinding with this layout ID, using DataBindingUtil's default component
 * when none is passed.
 */
package com.milevo.toastcambiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialogViewModel;

public abstract class MenuDoorlockPassBottomBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView tvConf;
    public final ImageView viewClose;
    public final View viewLine;
    public final ConstraintLayout viewSheet;
    public final RelativeLayout viewTitle;
    @Bindable
    protected DoorLockPickerDialogViewModel mViewModel;
    /**
     * The views arrive in this fixed parameter order, so a subclass must pass each mapped view in
     * the matching position.
     */
    protected MenuDoorlockPassBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView tvConf
        , ImageView viewClose
        , View viewLine
        , ConstraintLayout viewSheet
        , RelativeLayout viewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvConf = tvConf;
        this.viewClose = viewClose;
        this.viewLine = viewLine;
        this.viewSheet = viewSheet;
        this.viewTitle = viewTitle;
    }
    public abstract void setViewModel(DoorLockPickerDialogViewModel ViewModel);

    public DoorLockPickerDialogViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it.
     */
    public static MenuDoorlockPassBottomBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MenuDoorlockPassBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MenuDoorlockPassBottomBinding inflate(LayoutInflater inflater,
                                                        Object bindingComponent) {
        // A null parent with attachToRoot false gives a detached view without parent layout
        // parameters.
        return (MenuDoorlockPassBottomBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.menu_doorlock_pass_bottom, null, false, bindingComponent);
    }

    @Deprecated
    public static MenuDoorlockPassBottomBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root,
                                                        boolean attachToRoot,
                                                        Object bindingComponent) {
        return (MenuDoorlockPassBottomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_doorlock_pass_bottom,
            root, attachToRoot, bindingComponent);
    }

    /**
     * Works on a view that is already inflated, using the default component.
     */
    public static MenuDoorlockPassBottomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MenuDoorlockPassBottomBinding bind(View view,
                                                     Object bindingComponent) {
        // The cast holds only when the view came from menu_doorlock_pass_bottom.
        return (MenuDoorlockPassBottomBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.menu_doorlock_pass_bottom);
    }

}
