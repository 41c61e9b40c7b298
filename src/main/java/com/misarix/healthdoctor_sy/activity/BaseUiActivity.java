/*
 * Base activity that wraps every subclass layout under a shared title bar. onCreate swaps the
 * content frame for a vertical LinearLayout holding common_title_bar and then runs initTitleBar.
 * initTitleBar finds the bar's views, calls the subclass's setTitle(TextView) hook, clears the
 * right text, shows the right icon and makes back finish the activity. Subclasses must call
 * super.onCreate before setContentView, because contentLayout is created there.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;

/**
 * base
 */

public abstract class BaseUiActivity extends BaseActivity{
    protected LinearLayout contentLayout;
    protected TextView mTitleTx, mTitleRight;
    protected View mBack;
    protected ImageView ivRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initTitleBar();
    }

    /**
     * Called once from initTitleBar with the title TextView. By then the subclass's own fields and
     * layout are not yet set up.
     */
    abstract public void setTitle(TextView titleTx);

    public void initTitleBar() {
        mTitleRight = (TextView) findViewById(R.id.tv_right);
        mTitleTx = (TextView) findViewById(R.id.tv_title);
        mBack = findViewById(R.id.iv_back);
        ivRight = (ImageView) findViewById(R.id.iv_right);

        //实现子类的设置标题的方法
        setTitle(mTitleTx);
        // Empties any right-side text from the layout before the subclass hook below can fill it.
        setTvRight("");

        setTvRight(mTitleRight);
        // Shows the right icon by default. Subclasses override setImagViewRight to hide it or
        // change it.
        setImagViewRight(ivRight);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void initContentView() {
        ViewGroup vg = (ViewGroup) findViewById(android.R.id.content);
        // Removes the frame's previous children so that only contentLayout remains.
        vg.removeAllViews();
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        vg.addView(contentLayout);
        LayoutInflater.from(this).inflate(R.layout.common_title_bar, contentLayout, true);
    }

    /**
     * Appends each inflated layout below the title bar. A second call adds rather than replaces.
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
        // Works only after initTitleBar has found mTitleTx, because before that the field is null.
        mTitleTx.setText(title);
    }

    public void setTvRight(TextView titleTx) {
    }

    public void setTvRight(CharSequence title) {
        mTitleRight.setText(title);
    }

    public void setImagViewRight(ImageView mImageViewRight) {
        mImageViewRight.setVisibility(View.VISIBLE);
    }
}
