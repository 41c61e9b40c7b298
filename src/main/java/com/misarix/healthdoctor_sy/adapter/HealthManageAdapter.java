/*
 * Binds ProgrammeListRep reports to rows, showing state 0, 1 or 2 as a label and showing the
 * guidance line only when a guidance text exists. Tapping a report in state 0 first asks the
 * server to move it to state 1. Any report not in state 2 then opens a dialog, and sending
 * guidance from it moves the item to state 2 with that text. Items are changed in place and their
 * row is found again with indexOf, so the adapter and its caller share the same list objects.
 * ItemDecoration adds an 8dp gap under each row.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.ProgrammeListRep;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.DensityUtils;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

/**
 * Health reports of residents. Tapping one marks a new report as seen and, unless it is solved,
 * asks for the doctor's guidance and sends it back; the row shows what was sent once it is taken.
 */
public class HealthManageAdapter extends RecyclerView.Adapter<HealthManageAdapter.VH> {
    /**
     * The array index is the state: 0 is new, 1 unsolved, 2 solved. Any other value shows an empty
     * label.
     */
    private static final String[] STATES = {"新的方案", "未解决", "已解决"};

    private final Context mContext;
    /**
     * The list is kept by reference, so items changed on tap are the caller's own objects;
     * setDatas swaps in a different list.
     */
    private List<ProgrammeListRep> mData;

    public HealthManageAdapter(Context context, List<ProgrammeListRep> data) {
        mContext = context;
        mData = data;
    }

    public void setDatas(List<ProgrammeListRep> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_health_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final ProgrammeListRep item = mData.get(position);
        holder.tvName.setText(item.getName());
        // For example, state 1 shows "未解决", while state 3 or -1 fails the range check and shows
        // "".
        holder.tvState.setText(item.getState() >= 0 && item.getState() < STATES.length ? STATES[item.getState()] : "");
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
        // When back is null the line is hidden; its text is still set, but it cannot be seen.
        holder.tvBack.setVisibility(item.getBack() == null ? View.GONE : View.VISIBLE);
        holder.tvBack.setText("指导意见：" + item.getBack());
        holder.tvTime.setText(item.getCreateTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state update runs asynchronously, and the dialog below opens at once without
                // waiting for it.
                if (item.getState() == 0) {
                    HttpHelper.getInstance().upDataState(item.getId() + "").enqueue(new HTCallback<Boolean>() {
                        @Override
                        public void setData(Response<BaseResponse<Boolean>> response) {
                            // The local state becomes 1 only after the server accepts the change.
                            item.setState(1);
                            // The row is looked up again because the item's position may have
                            // changed since it was bound.
                            notifyItemChanged(mData.indexOf(item));
                        }

                        @Override
                        public void setErrorMessage(String msg) {
                            ToastUtils.Tip(msg);
                        }
                    });
                }
                // Solved reports (state 2) open nothing; state 0 and 1 both reach the dialog.
                if (item.getState() != 2) {
                    showGuidance(item);
                }
            }
        });
    }

    private void showGuidance(final ProgrammeListRep item) {
        // A new EditText is created for each dialog, and its text is sent exactly as typed,
        // without trimming.
        final EditText etContent = new EditText(mContext);
        new AlertDialog.Builder(mContext).setTitle("指导意见").setView(etContent).setNegativeButton("取消", null)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String back = etContent.getText().toString();
                        HttpHelper.getInstance().submitGuidanceOpinion(item.getId() + "", back).enqueue(new HTCallback<String>() {
                            @Override
                            public void setData(Response<BaseResponse<String>> response) {
                                // The string returned by the server is shown as the confirmation
                                // toast.
                                ToastUtils.Tip(response.body().getData());
                                // Setting state 2 and the text locally shows the guidance line
                                // without a reload, and later taps on this row open nothing.
                                item.setState(2);
                                item.setBack(back);
                                notifyItemChanged(mData.indexOf(item));
                            }

                            @Override
                            public void setErrorMessage(String msg) {
                                ToastUtils.Tip(msg);
                            }
                        });
                    }
                }).show();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before data arrives.
        return mData == null ? 0 : mData.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        private final TextView tvName, tvState, tvTitle, tvContent, tvBack, tvTime;

        public VH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvBack = (TextView) itemView.findViewById(R.id.tv_back);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * A gap of 8dp under every report.
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        private final int gap;

        public ItemDecoration(Context context) {
            // The 8dp gap is converted to pixels once, when the decoration is constructed.
            gap = DensityUtils.dip2px(context, 8);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom edge is offset, and every row gets it, the last one included.
            outRect.bottom = gap;
        }
    }
}
