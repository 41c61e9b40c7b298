/*
 * Shows a list of strings as tappable chips, where each tap flips the chip between a selected and
 * an unselected style and records the result in the holder's isSelect flag. Each bind stores the
 * holder in a map keyed by position. That map is passed to the callback after every tap, so
 * callers can read selection state by position. getVhByString looks a holder up by its text
 * through the same map.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserTagChooseAdapter extends RecyclerView.Adapter<UserTagChooseAdapter.VH> {

    private final Context mContext;
    private final List<String> mDatas;
    private final CallBack mCallBack;

    /**
     * Maps each position to the holder last bound there. Entries are only added or overwritten,
     * never removed, so a recycled holder can still sit under a position it showed earlier.
     */
    private Map<Integer, VH> VHs;

    public UserTagChooseAdapter(Context context, List<String> datas, CallBack callBack) {
        mContext = context;
        mDatas = datas;
        mCallBack = callBack;
        VHs = new HashMap<>();
    }

    @Override
    public UserTagChooseAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(mContext, R.layout.item_user_tag_choose, null);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(UserTagChooseAdapter.VH holder, final int position) {
        holder.textView.setText(mDatas.get(position));
        // A holder reused from another position starts unselected.
        if (holder.isSelect && VHs.get(position) != holder) {
            changeStyle(holder);
        }
        // This runs after the check above, because the check compares against the entry left by
        // the previous bind.
        VHs.put(position, holder);
        holder.layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The style toggles before the callback, so the callback already sees the new
                // isSelect value.
                changeStyle(holder);
                if (mCallBack != null) {
                    mCallBack.call(VHs, position);
                }
            }
        });
    }

    /**
     * Flips the holder's state. Unselected goes to white text on the 39b0bb background, and
     * selected goes back to 333333 text on the cccccc background.
     */
    public void changeStyle(VH holder) {
        if (!holder.isSelect) {
            holder.layout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_solid_radius_39b0bb));
            holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color._ffffff));
            holder.isSelect = true;
        } else {
            holder.layout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_solid_radius_cccccc));
            holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color._333333));
            holder.isSelect = false;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public VH getVhByString(String s) {
        // indexOf gives the first position holding this text, or -1 if there is none. No key -1 is
        // ever stored, so unknown text returns null, and so does text whose position has not been
        // bound yet.
        return VHs.get(mDatas.indexOf(s));
    }

    public Map<Integer, VH> getVHS() {
        // Returns the live map, so callers see later binds and can change it.
        return VHs;
    }

    public class VH extends RecyclerView.ViewHolder {

        public final TextView textView;
        /**
         * Starts false and is changed only by changeStyle.
         */
        public Boolean isSelect = false;
        public final RelativeLayout layout;

        public VH(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv);
            layout = (RelativeLayout) itemView.findViewById(R.id.rl_bg);
        }
    }

    public interface CallBack {
        /**
         * Receives the live holder map and the tapped position after that chip's style has already
         * toggled.
         */
        void call(Map<Integer, VH> VHs, int position);
    }
}
