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
    private RelativeLayout backgroundLayout;
    private ImageView centerIcon;
    private TextView centerTitle;
    private ImageView leftIcon;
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
                TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleIds.TITLE_MENU_VIEW_ATTRS);
                int indexCount = obtainStyledAttributes.getIndexCount();
                for (int i = 0; i < indexCount; i++) {
                    int index = obtainStyledAttributes.getIndex(i);
                    if (index == StyleIds.LEFT_ICON) {
                        int resourceId = obtainStyledAttributes.getResourceId(index, 0);
                        this.leftLayout.setVisibility(0);
                        this.leftIcon.setVisibility(0);
                        this.leftIcon.setBackgroundResource(resourceId);
                    } else if (index == StyleIds.RIGHT_ICON) {
                        int resourceId2 = obtainStyledAttributes.getResourceId(index, 0);
                        this.rightLayout.setVisibility(0);
                        this.rightIcon.setVisibility(0);
                        this.rightIcon.setBackgroundResource(resourceId2);
                    } else if (index == StyleIds.CENTER_TITLE) {
                        String string = obtainStyledAttributes.getString(index);
                        this.centerTitle.setVisibility(0);
                        this.centerTitle.setText(string);
                    } else if (index == StyleIds.CENTER_ICON) {
                        int resourceId3 = obtainStyledAttributes.getResourceId(index, 0);
                        this.centerIcon.setVisibility(0);
                        this.centerIcon.setBackgroundResource(resourceId3);
                    }
                }
                obtainStyledAttributes.recycle();
            } catch (Exception e) {
                Logger.errorWithException(logTag, e.getMessage(), e);
            }
        }
    }

    private void initView(AttributeSet attributeSet) {
        View inflate = inflate(getContext(), LayoutIds.titleMenuView, this);
        this.leftIcon = (ImageView) inflate.findViewById(ViewIds.leftIcon);
        this.leftLayout = (RelativeLayout) inflate.findViewById(ViewIds.leftLayout);
        this.rightIcon = (ImageView) inflate.findViewById(ViewIds.rightIcon);
        this.rightLayout = (RelativeLayout) inflate.findViewById(ViewIds.rightLayout);
        this.centerTitle = (TextView) inflate.findViewById(ViewIds.centerTitle);
        this.centerIcon = (ImageView) inflate.findViewById(ViewIds.centerIcon);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(ViewIds.centerLayout);
        this.backgroundLayout = (RelativeLayout) inflate.findViewById(ViewIds.backgroundLayout);
        if (StringUtil.isNotEmpty(ServiceConfig.getUiColor())) {
            try {
                this.backgroundLayout.setBackgroundColor(Color.parseColor(ServiceConfig.getUiColor()));
            } catch (IllegalArgumentException e) {
                Logger.errorWithException(logTag, e.getMessage(), e);
            }
        }
        this.leftLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (TitleMenuView.this.titleClickListener != null) {
                    TitleMenuView.this.titleClickListener.onTitleEvent(TitleEventType.LEFT);
                }
            }
        });
        linearLayout.setOnClickListener(new OnClickListener() {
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

    public void setBackgroundColor(String str) {
        this.backgroundLayout.setBackgroundColor(Color.parseColor(str));
    }

    public void setCenterIcon(int i) {
        if (this.centerIcon != null) {
            this.centerIcon.setBackgroundResource(i);
            this.centerIcon.setVisibility(0);
        }
    }

    public void setCenterTitle(String str) {
        if (this.centerTitle != null && str != null) {
            this.centerTitle.setText(str);
            this.centerTitle.setVisibility(0);
        }
    }

    public void setLeftIcon(int i) {
        if (this.leftIcon != null) {
            this.leftIcon.setBackgroundResource(i);
            this.leftIcon.setVisibility(0);
            this.leftLayout.setVisibility(0);
        }
    }

    public void setRightIcon(int i) {
        if (this.rightIcon != null) {
            this.rightIcon.setImageResource(i);
            this.rightLayout.setVisibility(0);
            this.rightIcon.setVisibility(0);
        }
    }

    public void setTitleClickListener(TitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public enum TitleEventType {
        LEFT,
        RIGHT,
        CENTER
    }
}
