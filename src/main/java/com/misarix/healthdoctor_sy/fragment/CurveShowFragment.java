package com.misarix.healthdoctor_sy.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The curve tab of HistoryInfoActivity: RecordTrendFragment's monthly chart of the kind named by
 * "fromWhere" (0 blood pressure, 2 sugar, 6 heart rate, 7 oxygen; the other kinds have no chart
 * page). A "POSITION" argument names the chart directly.
 */
public class CurveShowFragment extends RecordTrendFragment {
    /**
     * The chart type of each fromWhere, 0 where there is none.
     */
    private static final int[] CHARTS = {1, 0, 2, 0, 0, 0, 5, 4, 0};

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (!getArguments().containsKey("POSITION")) {
            // A copy, because the list tab shares the caller's bundle.
            Bundle args = new Bundle(getArguments());
            int from = args.getInt("fromWhere");
            args.putInt("POSITION", from >= 0 && from < CHARTS.length ? CHARTS[from] : 0);
            setArguments(args);
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
