/*
 * A title bar with optional left and right icon buttons and a center that can hold an icon, a
 * title or both. Parts become visible when XML attributes or the setters give them content. The
 * background takes the service UI color when one is configured. Taps on the left, center and right
 * areas reach one TitleClickListener as LEFT, CENTER or RIGHT. initView must look up every child
 * view before applyAttributes runs, because each attribute writes straight into those views.
 */
package com.pridalio.android.paycoid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalio.android.paycoid.LayoutIds;
import com.pridalio.android.paycoid.StyleIds;
import com.pridalio.android.paycoid.ViewIds;
import com.pridalio.android.paycoid.auth.ServiceConfig;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.util.StringUtil;

public class TitleMenuView extends RelativeLayout {
    private static final String logTag = TitleMenuView.class.getSimpleName();
    /**
     * Covers the whole bar. Its color comes from ServiceConfig at inflation and can be replaced
     * through setBackgroundColor.
     */
    private RelativeLayout backgroundLayout;
    private ImageView centerIcon;
    private TextView centerTitle;
    private ImageView leftIcon;
    /**
     * The left and right layouts are the tap targets; their icons sit inside them and are shown
     * along with them.
     */
    private RelativeLayout leftLayout;
    private ImageView rightIcon;
    private RelativeLayout rightLayout;
    private TitleClickListener titleClickListener;

    public interface TitleClickListener {
        void onTitleEvent(TitleEventType titleEventType);
    }

    public TitleMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            initView(attributeSet);
        }
    }

    private void applyAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            try {
                TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, StyleIds.TITLE_MENU_VIEW_ATTRS);
                int indexCount = attributes.getIndexCount();
                // Only attributes set in XML are visited, so a part with no attribute keeps the
                // visibility it has in the layout. For icons, getResourceId falls back to 0 when
                // the value is not a resource.
                for (int i = 0; i < indexCount; i++) {
                    int index = attributes.getIndex(i);
                    if (index == StyleIds.LEFT_ICON) {
                        int leftIconId = attributes.getResourceId(index, 0);
                        // Showing both the layout and the icon makes the side area visible and
                        // tappable; the right side follows the same steps.
                        this.leftLayout.setVisibility(View.VISIBLE);
                        this.leftIcon.setVisibility(View.VISIBLE);
                        this.leftIcon.setBackgroundResource(leftIconId);
                    } else if (index == StyleIds.RIGHT_ICON) {
                        int rightIconId = attributes.getResourceId(index, 0);
                        this.rightLayout.setVisibility(View.VISIBLE);
                        this.rightIcon.setVisibility(View.VISIBLE);
                        this.rightIcon.setBackgroundResource(rightIconId);
                    } else if (index == StyleIds.CENTER_TITLE) {
                        String title = attributes.getString(index);
                        this.centerTitle.setVisibility(View.VISIBLE);
                        this.centerTitle.setText(title);
                    } else if (index == StyleIds.CENTER_ICON) {
                        int centerIconId = attributes.getResourceId(index, 0);
                        this.centerIcon.setVisibility(View.VISIBLE);
                        this.centerIcon.setBackgroundResource(centerIconId);
                    }
                }
                attributes.recycle();
            } catch (Exception e) {
                // An error during the attribute pass is logged, and parts already set before it
                // keep their values.
                Logger.errorWithException(logTag, e.getMessage(), e);
            }
        }
    }

    private void initView(AttributeSet attributeSet) {
        View root = inflate(getContext(), LayoutIds.titleMenuView, this);
        this.leftIcon = (ImageView) root.findViewById(ViewIds.leftIcon);
        this.leftLayout = (RelativeLayout) root.findViewById(ViewIds.leftLayout);
        this.rightIcon = (ImageView) root.findViewById(ViewIds.rightIcon);
        this.rightLayout = (RelativeLayout) root.findViewById(ViewIds.rightLayout);
        this.centerTitle = (TextView) root.findViewById(ViewIds.centerTitle);
        this.centerIcon = (ImageView) root.findViewById(ViewIds.centerIcon);
        LinearLayout centerLayout = (LinearLayout) root.findViewById(ViewIds.centerLayout);
        this.backgroundLayout = (RelativeLayout) root.findViewById(ViewIds.backgroundLayout);
        // The configured color string goes through Color.parseColor, for example "#3366FF". An
        // unparseable value throws IllegalArgumentException, which is logged, and the layout keeps
        // its own background.
        if (StringUtil.isNotEmpty(ServiceConfig.getUiColor())) {
            try {
                this.backgroundLayout.setBackgroundColor(Color.parseColor(ServiceConfig.getUiColor()));
            } catch (IllegalArgumentException e) {
                Logger.errorWithException(logTag, e.getMessage(), e);
            }
        }
        // Each area reads the listener at tap time, so setTitleClickListener may be called at any
        // point after construction; with no listener set, the tap is ignored.
        this.leftLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (TitleMenuView.this.titleClickListener != null) {
                    TitleMenuView.this.titleClickListener.onTitleEvent(TitleEventType.LEFT);
                }
            }
        });
        centerLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (TitleMenuView.this.titleClickListener != null) {
                    TitleMenuView.this.titleClickListener.onTitleEvent(TitleEventType.CENTER);
                }
            }
        });
        this.rightLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (TitleMenuView.this.titleClickListener != null) {
                    TitleMenuView.this.titleClickListener.onTitleEvent(TitleEventType.RIGHT);
                }
            }
        });
        applyAttributes(attributeSet);
    }

    /**
     * Unlike the inflation path, this does not catch IllegalArgumentException, so an unparseable
     * color string reaches the caller.
     */
    public void setBackgroundColor(String color) {
        this.backgroundLayout.setBackgroundColor(Color.parseColor(color));
    }

    public void setCenterIcon(int resId) {
        // The null check covers edit mode, where initView is skipped and the views stay null.
        if (this.centerIcon != null) {
            this.centerIcon.setBackgroundResource(resId);
            this.centerIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setCenterTitle(String title) {
        // A null title is ignored, leaving the current text and visibility as they are.
        if (this.centerTitle != null && title != null) {
            this.centerTitle.setText(title);
            this.centerTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftIcon(int resId) {
        if (this.leftIcon != null) {
            this.leftIcon.setBackgroundResource(resId);
            this.leftIcon.setVisibility(View.VISIBLE);
            // The layout is shown too, so the left area becomes tappable as well as visible.
            this.leftLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setRightIcon(int resId) {
        if (this.rightIcon != null) {
            // The right icon is set as the image source, while the other icon setters set the view
            // background.
            this.rightIcon.setImageResource(resId);
            this.rightLayout.setVisibility(View.VISIBLE);
            this.rightIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleClickListener(TitleClickListener titleClickListener) {
        // Replaces any earlier listener; passing null turns all three areas into no-ops.
        this.titleClickListener = titleClickListener;
    }

    public enum TitleEventType {
        LEFT,
        RIGHT,
        CENTER
    }
}
