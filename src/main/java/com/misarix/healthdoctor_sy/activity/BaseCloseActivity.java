/*
 * Base activity that places every subclass layout under a title bar with back and close buttons.
 * onCreate replaces the content frame with a vertical LinearLayout that holds common_title_close,
 * then finds the title bar views. Later setContentView calls add below that bar, so subclasses
 * must call super.onCreate first. The close button appears only while HDApplication's isChat flag
 * is set, and then the activity also registers itself with the application.
 */
package com.misarix.healthdoctor_sy.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.HDApplication;
import com.misarix.healthdoctor_sy.R;

import java.util.List;

/**
 * base 带关闭按钮
 */

public class BaseCloseActivity extends BaseActivity {
    protected LinearLayout contentLayout;
    protected TextView mTitleTx, mTitleRight;
    protected View mBack, ivClose;
    protected ImageView ivRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initTitleBar();
    }

    public void initTitleBar() {
        mTitleRight = (TextView) findViewById(com.misarix.healthdoctor_sy.R.id.tv_right);
        mTitleTx = (TextView) findViewById(R.id.tv_title);
        mBack = findViewById(R.id.iv_back);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        ivClose = findViewById(R.id.iv_close);
        if (HDApplication.getInstance().isChat) {
            ivClose.setVisibility(View.VISIBLE);
            // Registration with the application happens only in the chat case, the same case that
            // shows the close button.
            HDApplication.getInstance().addActivity(this);
        } else {
            ivClose.setVisibility(View.GONE);
        }

        // Clears any right-side title text the layout defines, before the setTvRight(TextView)
        // hook runs.
        setTvRight("");

        setTvRight(mTitleRight);
        // The right icon is made visible by default, and subclasses override setImagViewRight to
        // change that.
        setImagViewRight(ivRight);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply finishes this activity.
                finish();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager am = (ActivityManager) BaseCloseActivity.this.getSystemService(Context.ACTIVITY_SERVICE);
                // Checks at most 100 running tasks. It moves to the front the first task whose top
                // activity belongs to this package and whose class name doesn't contain TAG. If
                // none matches, nothing happens.
                List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
                for (ActivityManager.RunningTaskInfo info : list) {
                    if (info.topActivity.getPackageName().equals(BaseCloseActivity.this.getPackageName()) && !info.topActivity.getClassName().contains(TAG)) {
                        am.moveTaskToFront(info.id, 0);
                        break;
                    }
                }
            }
        });
    }

    protected void initContentView() {

        ViewGroup vg = (ViewGroup) findViewById(android.R.id.content);
        // Discards whatever the content frame held, so contentLayout becomes its only child.
        vg.removeAllViews();
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        vg.addView(contentLayout);
        LayoutInflater.from(this).inflate(R.layout.common_title_close, contentLayout, true);

    }


    /**
     * Replaces Activity's version by inflating into contentLayout with attachToRoot true. A second
     * call therefore appends a layout rather than replacing the first.
     */
    public void setContentView(int layoutID) {
        LayoutInflater.from(this).inflate(layoutID, contentLayout, true);
    }

    @Override
    public void setContentView(View view) {
        contentLayout.addView(view);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleTx.setText(title);
    }

    /**
     * Empty hook, called from initTitleBar with the right-side TextView.
     */
    public void setTvRight(TextView titleTx) {
    }

    public void setTvRight(CharSequence title) {
        mTitleRight.setText(title);
    }

    public void setImagViewRight(ImageView mImageViewRight) {
        mImageViewRight.setVisibility(View.VISIBLE);
    }


}
