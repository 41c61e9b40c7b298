package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;

import com.misarix.healthdoctor_sy.bean.DepHosTransfer;

import java.util.ArrayList;
import java.util.List;

/**
 * Search matches in the rows of DepartmentHospitalAdapter, under the names the pickers call.
 */
public class SearchResultAdapter extends DepartmentHospitalAdapter {

    public SearchResultAdapter(Context context, List<DepHosTransfer> datas) {
        super(context, datas == null ? null : new ArrayList<>(datas));
    }

    public void setDatas(List<DepHosTransfer> datas) {
        setData(new ArrayList<>(datas));
    }

    public void setOnitemClickListener(final itemClickListener itemClickListener) {
        super.setOnitemClickListener(new DepartmentHospitalAdapter.itemClickListener() {
            @Override
            public void onClick(DepHosTransfer item) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    public interface itemClickListener {
        void onItemClick(DepHosTransfer item);
    }
}
