/*
 * Loads the doctor's evaluation once in onCreate and shows it as a star bar, a score, two
 * percentage texts with matching horizontal bars, and a tag grid. The fetched DoctorEvaluation is
 * kept in a field that initStar and initTag read after the response arrives. An error only shows a
 * toast.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brioal.starbar.StarBarView;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.DoctorDetailTagAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.DoctorEvaluation;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.misarix.healthdoctor_sy.widget.CustomGridView;
import com.misarix.healthdoctor_sy.widget.CustomHorizonView;

import retrofit2.Response;

public class MyEvaluateActivity extends BaseUiActivity {
    @BindView(R.id.starBar)
    StarBarView starBar;
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.tv_num_2)
    TextView tvNum2;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.gv)
    CustomGridView gvTag;
    @BindView(R.id.cv_1)
    CustomHorizonView cv1;
    @BindView(R.id.cv_2)
    CustomHorizonView cv2;
    /**
     * Only the load callback sets this field, and it stays null until then.
     */
    DoctorEvaluation doctorEvaluation;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("我的评价");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluate);
        ButterKnife.bind(this);
        initData();
    }

    void initData() {
        HttpHelper.getInstance().getDoctorEvaluation().enqueue(new HTCallback<DoctorEvaluation>() {
            @Override
            public void setData(Response<BaseResponse<DoctorEvaluation>> response) {
                // initStar and initTag both read doctorEvaluation, so they rely on the response carrying
                // data.
                doctorEvaluation = response.body().getData();
                initStar();
                initTag();
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
            }
        });
    }

    void initStar() {
        // The two divisors map one satisfaction value onto five stars and a ten-point score. For
        // example, 90 gives 90 / 20 = 4.5 stars on the bar and 90 / 10 = 9.0 as the score text.
        starBar.setStarMark(doctorEvaluation.getSatisfaction() / 20.0F);
        tvStar.setText("" + doctorEvaluation.getSatisfaction() / 10.0F);
        tvNum1.setText(doctorEvaluation.getSatisfaction() + "%");
        // The cast drops any fraction, so a value of 87.6 sets 87 on the bar.
        cv1.setCurrentNum((int) doctorEvaluation.getSatisfaction());
        tvNum2.setText(doctorEvaluation.getUnsatisfaction() + "%");
        cv2.setCurrentNum((int) doctorEvaluation.getUnsatisfaction());
    }

    void initTag() {
        // A null or empty tag list hides the grid with GONE, so it takes no space, instead of
        // showing an empty adapter.
        if (doctorEvaluation.getTag() != null && doctorEvaluation.getTag().size() > 0) {
            DoctorDetailTagAdapter mAdapter = new DoctorDetailTagAdapter(this);
            gvTag.setAdapter(mAdapter);
            mAdapter.setData(doctorEvaluation.getTag());
        } else {
            gvTag.setVisibility(View.GONE);
        }
    }

}
