/*
 * Binds a ShopPos item to a point-of-sale summary row with today's, yesterday's and the
 * day-before's sales, and shows a progress bar while the item is loading. The item and view-model
 * setters set bits in a shared dirty mask and request a rebind. executeBindings later consumes
 * that mask. It reads the item's time, dates and sales summary, formats texts through string
 * resources, and picks an up, down or neutral icon and color for each day. Only an item change or
 * a full invalidate redraws the views. The view model is read only when the content area is
 * tapped, and the tap hands it the current item through selectPosItem.
 */
package com.milevo.toastcambiz.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.api.model.PosSummary;
import com.milevo.toastcambiz.callback.ClickListener;

/**
 * Implements ClickListener.Callback so the ClickListener built in the constructor can route a tap
 * back into _internalCallbackOnClick.
 */
public class ViewholderMainShopPosBindingImpl extends ViewholderMainShopPosBinding implements ClickListener.Callback {

    /**
     * Both stay null because the layout has no included layouts and no views mapped by id alone,
     * so mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit mask of pending work: 0x1 means the item changed, 0x2 the view model changed, and 0x4 a
     * full invalidate. During a pass, executeBindings ORs in higher bits to record which branch
     * each condition took. It starts with all bits set until the constructor's invalidateAll
     * narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views without their own id, kept by their index in the bindings array: 1 is the progress
     * bar, 2 the clickable content container, 3 the current time, 4 the current date, and 9 and 14
     * the first and second passed dates.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * One listener, created in the constructor and attached to mboundView2 only in a pass whose
     * mask carries 0x4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback121;

    /**
     * The base constructor receives a local field count of 0, so no observable fields are
     * registered and there is no field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Used when the layout is inflated: maps the layout's 19 tagged views into an array indexed by
     * tag number and hands it to the private constructor.
     */
    public ViewholderMainShopPosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Each array index must match the tag number the layout gives that view, or the casts here and
     * below fail.
     */
    private ViewholderMainShopPosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each view's binding tag is cleared once it has been mapped; setRootTag then records this
        // binding on the root view.
        this.ivDay0Sale.setTag(null);
        this.ivDay1Sale.setTag(null);
        this.ivDay2Sale.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDay0Sale.setTag(null);
        this.tvDay0SalePer.setTag(null);
        this.tvDay1Sale.setTag(null);
        this.tvDay1SalePer.setTag(null);
        this.tvDay2Sale.setTag(null);
        this.tvDay2SalePer.setTag(null);
        this.tvPayCntDay0.setTag(null);
        this.tvPayCntDay1.setTag(null);
        this.tvPayCntDay2.setTag(null);
        this.viewHaveArea.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first pass, which carries 0x4, can attach it;
        // the source id 1 is passed along with the callback.
        mCallback121 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed; 0x4 alone makes executeBindings take both
                // the item branch (mask 0x5) and the listener branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still set, that is, between a setter or invalidateAll
     * and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3 is routed to setItem and id 4 to setViewModel, and the cast throws for a value of the
     * wrong type. Any other id changes nothing and returns false, so callers can tell it is not a
     * variable of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((com.milevo.toastcambiz.activity.main.shop.model.ShopPos) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock, then bit 0x1 is set. notifyPropertyChanged(3) informs
     * observers of this binding, and requestRebind schedules executeBindings, which rewrites every
     * item-driven view.
     */
    @Override
    public void setItem(@Nullable com.milevo.toastcambiz.activity.main.shop.model.ShopPos Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, but executeBindings acts only on 0x5 and 0x4, so a new view model changes no
     * view. It matters only at click time, when the handler reads mViewModel.
     */
    @Override
    public void setViewModel(@Nullable com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Computes every value first and writes all views together at the end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the mask under the lock means a setter called during this pass
        // leaves its bit for a fresh pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the item once into a local keeps the whole pass on one value even if setItem
        // runs meanwhile.
        com.milevo.toastcambiz.activity.main.shop.model.ShopPos item = mItem;
        java.lang.String itemCurrentDate = null;
        java.lang.String currentTimeText = null;
        java.lang.String itemPassedDate0 = null;
        java.lang.String itemPassedDate1 = null;
        int loadingVisibility = 0;
        int contentVisibility = 0;
        int todayUpAndDown = 0;
        int yesterdayUpAndDown = 0;
        int beforeYesterdayUpAndDown = 0;
        boolean todayUp = false;
        boolean yesterdayUp = false;
        boolean beforeYesterdayUp = false;
        java.lang.String todayPayCnt = null;
        java.lang.String yesterdayPayCnt = null;
        java.lang.String beforeYesterdayPayCnt = null;
        java.lang.String todayCompareText = null;
        java.lang.String yesterdayCompareText = null;
        java.lang.String beforeYesterdayCompareText = null;
        Spanned todaySalesText = null;
        Spanned yesterdaySalesText = null;
        Spanned beforeYesterdaySalesText = null;

        // Entered on an item change (0x1) or a full invalidate (0x4), and recomputes every
        // displayed value. With a null item all getters are skipped, so loading stays false
        // (progress hidden, content shown) and the dates and compare texts stay null.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String itemCurrentTime = null;
            boolean itemLoading = false;
            java.lang.String[] itemPassedDate = null;
            PosSummary itemPosSummary = null;
            if (item != null) {
                itemCurrentTime = item.getCurrentTime();
                itemCurrentDate = item.getCurrentDate();
                itemLoading = item.getLoading();
                itemPassedDate = item.getPassedDate();
                itemPosSummary = item.getPosSummary();
            }
            // Records the loading branch as extra mask bits for this pass only; the visibilities
            // themselves come from the two ternaries below.
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemLoading) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x4000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x2000000L;
                }
            }
            // Prefixes the current time with a localized label and a space, e.g. the label
            // followed by " 14:30" for a time of "14:30".
            currentTimeText = mboundView3.getResources().getString(R.string.msg_pos_sales_today_day0) + " " + itemCurrentTime;
            // progress is shown while loading, the sales area otherwise
            loadingVisibility = itemLoading ? View.VISIBLE : View.GONE;
            contentVisibility = itemLoading ? View.GONE : View.VISIBLE;
            // getFromArray returns null for an index past the array's end, so an array holding a
            // single date leaves the second date text null.
            if (itemPassedDate != null) {
                itemPassedDate1 = ViewDataBinding.getFromArray(itemPassedDate, 1);
                itemPassedDate0 = ViewDataBinding.getFromArray(itemPassedDate, 0);
            }
            PosSummary.Summary itemPosSummarySummary = null;
            if (itemPosSummary != null) {
                itemPosSummarySummary = itemPosSummary.getSummary();
            }
            java.lang.String todayCompare = null;
            java.lang.String yesterdayCompare = null;
            java.lang.String beforeYesterdayCompare = null;
            java.lang.String todaySales = null;
            java.lang.String yesterdaySales = null;
            java.lang.String beforeYesterdaySales = null;
            java.lang.String todaySalesCnt = null;
            java.lang.String yesterdaySalesCnt = null;
            java.lang.String beforeYesterdaySalesCnt = null;
            // Each day has a sales amount, a payment count, a compare string and an UpAndDown
            // code, where 1 means up, -1 means down and any other value means neither.
            if (itemPosSummarySummary != null) {
                todayCompare = itemPosSummarySummary.getTodayCompare();
                yesterdaySales = itemPosSummarySummary.getYesterdaySales();
                yesterdayUpAndDown = itemPosSummarySummary.isYesterdayUpAndDown();
                yesterdaySalesCnt = itemPosSummarySummary.getYesterdaySalesCnt();
                yesterdayCompare = itemPosSummarySummary.getYesterdayCompare();
                beforeYesterdaySalesCnt = itemPosSummarySummary.getBeforeYesterdaySalesCnt();
                todayUpAndDown = itemPosSummarySummary.isTodayUpAndDown();
                todaySales = itemPosSummarySummary.getTodaySales();
                beforeYesterdayUpAndDown = itemPosSummarySummary.isBeforeYesterdayUpAndDown();
                beforeYesterdaySales = itemPosSummarySummary.getBeforeYesterdaySales();
                todaySalesCnt = itemPosSummarySummary.getTodaySalesCnt();
                beforeYesterdayCompare = itemPosSummarySummary.getBeforeYesterdayCompare();
            }
            // the compare values carry a leading sign character
            java.lang.String todayCompareSub = null;
            if (todayCompare != null) {
                todayCompareSub = todayCompare.substring(1);
            }
            // The amount gets a localized suffix, is then placed into the msg_underline format,
            // and is finally parsed by Html.fromHtml into a Spanned.
            java.lang.String yesterdaySalesCash = yesterdaySales + tvDay1Sale.getResources().getString(R.string.msg_pos_sale_cash_per);
            yesterdayUp = yesterdayUpAndDown == 1;
            // Each day's count string is the sole argument of the msg_pos_sales_summ_main_cnt
            // format.
            yesterdayPayCnt = tvPayCntDay1.getResources().getString(R.string.msg_pos_sales_summ_main_cnt, yesterdaySalesCnt);
            beforeYesterdayPayCnt = tvPayCntDay2.getResources().getString(R.string.msg_pos_sales_summ_main_cnt, beforeYesterdaySalesCnt);
            todayUp = todayUpAndDown == 1;
            java.lang.String todaySalesCash = todaySales + tvDay0Sale.getResources().getString(R.string.msg_pos_sale_cash_per);
            beforeYesterdayUp = beforeYesterdayUpAndDown == 1;
            java.lang.String beforeYesterdaySalesCash = beforeYesterdaySales + tvDay2Sale.getResources().getString(R.string.msg_pos_sale_cash_per);
            todayPayCnt = tvPayCntDay0.getResources().getString(R.string.msg_pos_sales_summ_main_cnt, todaySalesCnt);
            // When a day is not up, the bits set here (e.g. 0x8000 and 0x20000 for yesterday) open
            // the later blocks that pick the down or neutral color and icon. When a day is up,
            // those blocks are skipped and the up resources are chosen directly at the end.
            if ((dirtyFlags & 0x5L) != 0) {
                if (yesterdayUp) {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (todayUp) {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x40000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (beforeYesterdayUp) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x4000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                }
            }
            // Same handling as today's value: drop the first character, then trim, so "- 3.2%"
            // becomes " 3.2%" and then "3.2%". A non-null compare value needs at least one
            // character for substring(1).
            java.lang.String yesterdayCompareSub = null;
            if (yesterdayCompare != null) {
                yesterdayCompareSub = yesterdayCompare.substring(1);
            }
            java.lang.String beforeYesterdayCompareSub = null;
            if (beforeYesterdayCompare != null) {
                beforeYesterdayCompareSub = beforeYesterdayCompare.substring(1);
            }
            if (todayCompareSub != null) {
                todayCompareText = todayCompareSub.trim();
            }
            java.lang.String yesterdaySalesUnderline = tvDay1Sale.getResources().getString(R.string.msg_underline, yesterdaySalesCash);
            java.lang.String todaySalesUnderline = tvDay0Sale.getResources().getString(R.string.msg_underline, todaySalesCash);
            java.lang.String beforeYesterdaySalesUnderline = tvDay2Sale.getResources().getString(R.string.msg_underline, beforeYesterdaySalesCash);
            yesterdayCompareText = yesterdayCompareSub != null ? yesterdayCompareSub.trim() : null;
            beforeYesterdayCompareText = beforeYesterdayCompareSub != null ? beforeYesterdayCompareSub.trim() : null;
            // Html.fromHtml parses the formatted string, so markup in the msg_underline resource
            // is rendered rather than shown as literal text.
            yesterdaySalesText = Html.fromHtml(yesterdaySalesUnderline);
            todaySalesText = Html.fromHtml(todaySalesUnderline);
            beforeYesterdaySalesText = Html.fromHtml(beforeYesterdaySalesUnderline);
        }

        // Day before yesterday, when not up: a code of -1 picks the down color and icon, and any
        // other code (e.g. 0) picks the neutral resources. Bit 0x800 gates the color and bit
        // 0x2000 the icon.
        Drawable beforeYesterdayDrawable = null;
        int beforeYesterdayColor = 0;
        if ((dirtyFlags & 0x2800L) != 0) {
            boolean beforeYesterdayDown = beforeYesterdayUpAndDown == -1;
            if ((dirtyFlags & 0x800L) != 0) {
                dirtyFlags |= beforeYesterdayDown ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= beforeYesterdayDown ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                beforeYesterdayColor = ViewDataBinding.getColorFromResource(tvDay2Sale, beforeYesterdayDown ? R.color.n_col_e : R.color.n_col_8);
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                beforeYesterdayDrawable = AppCompatResources.getDrawable(ivDay2Sale.getContext(), beforeYesterdayDown ? R.drawable.ico_pos_sales_down : R.drawable.ico_pos_sales_none);
            }
        }

        // Today, when not up, with 0x80000 gating the icon and 0x20000000 the color. Trace:
        // todayUpAndDown = 0 gives todayUp false, so both bits are set and todayDown is false. The
        // icon is then ico_pos_sales_none and the color n_col_8.
        Drawable todayDrawable = null;
        int todayColor = 0;
        if ((dirtyFlags & 0x20080000L) != 0) {
            boolean todayDown = todayUpAndDown == -1;
            if ((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags |= todayDown ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                dirtyFlags |= todayDown ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                todayDrawable = AppCompatResources.getDrawable(ivDay0Sale.getContext(), todayDown ? R.drawable.ico_pos_sales_down : R.drawable.ico_pos_sales_none);
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                todayColor = ViewDataBinding.getColorFromResource(tvDay0Sale, todayDown ? R.color.n_col_e : R.color.n_col_8);
            }
        }

        // Yesterday follows the same rule, with 0x8000 gating the color and 0x20000 the icon.
        Drawable yesterdayDrawable = null;
        int yesterdayColor = 0;
        if ((dirtyFlags & 0x28000L) != 0) {
            boolean yesterdayDown = yesterdayUpAndDown == -1;
            if ((dirtyFlags & 0x8000L) != 0) {
                dirtyFlags |= yesterdayDown ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= yesterdayDown ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                yesterdayColor = ViewDataBinding.getColorFromResource(tvDay1Sale, yesterdayDown ? R.color.n_col_e : R.color.n_col_8);
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                yesterdayDrawable = AppCompatResources.getDrawable(ivDay1Sale.getContext(), yesterdayDown ? R.drawable.ico_pos_sales_down : R.drawable.ico_pos_sales_none);
            }
        }

        // An up day takes n_col_c and ico_pos_sales_up; any other day takes the down or neutral
        // pick from above. Every view is written in this block, including null texts left over
        // when the item or its summary was null.
        if ((dirtyFlags & 0x5L) != 0) {
            int beforeYesterdayTextColor = beforeYesterdayUp ? ViewDataBinding.getColorFromResource(tvDay2Sale, R.color.n_col_c) : beforeYesterdayColor;
            Drawable beforeYesterdayIcon = beforeYesterdayUp ? AppCompatResources.getDrawable(ivDay2Sale.getContext(), R.drawable.ico_pos_sales_up) : beforeYesterdayDrawable;
            int yesterdayTextColor = yesterdayUp ? ViewDataBinding.getColorFromResource(tvDay1Sale, R.color.n_col_c) : yesterdayColor;
            Drawable yesterdayIcon = yesterdayUp ? AppCompatResources.getDrawable(ivDay1Sale.getContext(), R.drawable.ico_pos_sales_up) : yesterdayDrawable;
            Drawable todayIcon = todayUp ? AppCompatResources.getDrawable(ivDay0Sale.getContext(), R.drawable.ico_pos_sales_up) : todayDrawable;
            int todayTextColor = todayUp ? ViewDataBinding.getColorFromResource(tvDay0Sale, R.color.n_col_c) : todayColor;

            ImageViewBindingAdapter.setImageDrawable(this.ivDay0Sale, todayIcon);
            ImageViewBindingAdapter.setImageDrawable(this.ivDay1Sale, yesterdayIcon);
            ImageViewBindingAdapter.setImageDrawable(this.ivDay2Sale, beforeYesterdayIcon);
            this.mboundView1.setVisibility(loadingVisibility);
            TextViewBindingAdapter.setText(this.mboundView14, itemPassedDate1);
            this.mboundView2.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, currentTimeText);
            TextViewBindingAdapter.setText(this.mboundView4, itemCurrentDate);
            TextViewBindingAdapter.setText(this.mboundView9, itemPassedDate0);
            TextViewBindingAdapter.setText(this.tvDay0Sale, todaySalesText);
            this.tvDay0Sale.setTextColor(todayTextColor);
            TextViewBindingAdapter.setText(this.tvDay0SalePer, todayCompareText);
            TextViewBindingAdapter.setText(this.tvDay1Sale, yesterdaySalesText);
            this.tvDay1Sale.setTextColor(yesterdayTextColor);
            TextViewBindingAdapter.setText(this.tvDay1SalePer, yesterdayCompareText);
            TextViewBindingAdapter.setText(this.tvDay2Sale, beforeYesterdaySalesText);
            this.tvDay2Sale.setTextColor(beforeYesterdayTextColor);
            TextViewBindingAdapter.setText(this.tvDay2SalePer, beforeYesterdayCompareText);
            TextViewBindingAdapter.setText(this.tvPayCntDay0, todayPayCnt);
            TextViewBindingAdapter.setText(this.tvPayCntDay1, yesterdayPayCnt);
            TextViewBindingAdapter.setText(this.tvPayCntDay2, beforeYesterdayPayCnt);
        }
        // Only a full invalidate attaches the listener, so it is set on the first pass and kept
        // across later item changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback121);
        }
    }

    /**
     * Copies both fields to locals and calls selectPosItem only when a view model is set; a null
     * item is passed through unchanged. sourceId is not read, and this binding creates one
     * ClickListener, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.milevo.toastcambiz.activity.main.shop.ShopDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        com.milevo.toastcambiz.activity.main.shop.model.ShopPos item = mItem;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.selectPosItem(item);
        }
    }
}
