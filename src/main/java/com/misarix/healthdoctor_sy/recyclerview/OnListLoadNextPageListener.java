package com.misarix.healthdoctor_sy.recyclerview;

import android.view.View;

public interface OnListLoadNextPageListener {
    void onLoadNextPage(View view);
}
