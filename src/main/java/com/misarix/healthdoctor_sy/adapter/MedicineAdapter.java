/*
 * Backs a ListView of editable medicine rows, where each row's name, quantity and usage fields are
 * bound to one MedBean in the internal list. Per-field TextWatchers write typing straight back
 * into the bean, so getData returns the beans with the user's edits, and an emptied field stores
 * null. Because rows are recycled, getView first detaches the watchers kept in each EditText's
 * tag, then refills the text, then attaches fresh watchers. setData appends, clearData empties,
 * and a row's delete view removes its bean.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.MedBean;

import java.util.ArrayList;
import java.util.List;

public class MedicineAdapter extends BaseAdapter {
    private List<MedBean> lists = new ArrayList<>();
    private Context context;

    public MedicineAdapter(Context c) {
        context = c;
    }

    /**
     * Appends rather than replaces; call clearData first to show a fresh set.
     */
    public void setData(List<MedBean> list) {
        lists.addAll(list);
        notifyDataSetChanged();
    }

    public List<MedBean> getData() {
        return lists;
    }

    public void clearData() {
        lists.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MedicineAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_new_prescription_med, null);
            holder = new MedicineAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (MedicineAdapter.ViewHolder) convertView.getTag();
        final MedBean bean = lists.get(position);
        holder.et_name.clearFocus();
        holder.et_num.clearFocus();
        holder.et_use.clearFocus();

        // A recycled view still holds watchers that write into the bean it showed before. Removing
        // them first stops the setText calls below from copying this row's values into that old
        // bean.
        if (holder.et_name.getTag() instanceof TextWatcher) {
            holder.et_name.removeTextChangedListener((TextWatcher) holder.et_name.getTag());
        }
        if (holder.et_num.getTag() instanceof TextWatcher) {
            holder.et_num.removeTextChangedListener((TextWatcher) holder.et_num.getTag());
        }
        if (holder.et_use.getTag() instanceof TextWatcher) {
            holder.et_use.removeTextChangedListener((TextWatcher) holder.et_use.getTag());
        }

        // A null or empty value shows as an empty field.
        holder.et_name.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        holder.et_num.setText(TextUtils.isEmpty(bean.getNum()) ? "" : bean.getNum());
        holder.et_use.setText(!TextUtils.isEmpty(bean.getUses()) ? bean.getUses() : "");

        // Each watcher captures this row's bean, so edits land on the bean at this position. An
        // empty field stores null rather than an empty string.
        TextWatcher numTextListener = new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    bean.setNum(null);
                } else {
                    bean.setNum(String.valueOf(s));
                }
            }
        };

        TextWatcher nameTextListener = new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    bean.setName(null);
                } else {
                    bean.setName(String.valueOf(s));
                }
            }
        };

        TextWatcher workTextListener = new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    bean.setUses(null);
                } else {
                    bean.setUses(String.valueOf(s));
                }
            }
        };

        holder.et_name.addTextChangedListener(nameTextListener);
        // The watcher is kept in the view's tag so the next bind of this recycled view can find
        // and remove it.
        holder.et_name.setTag(nameTextListener);

        holder.et_num.addTextChangedListener(numTextListener);
        holder.et_num.setTag(numTextListener);

        holder.et_use.addTextChangedListener(workTextListener);
        holder.et_use.setTag(workTextListener);

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the bean at the index captured when the row was bound, then rebinds all
                // rows so the remaining positions and watchers line up with the shortened list.
                lists.remove(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * A base with empty before/on-change callbacks, so each watcher above only needs to implement
     * afterTextChanged.
     */
    public abstract class SimpeTextWather implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Caches the row's views and is stored as the convertView tag, so recycled rows skip the
     * findViewById calls.
     */
    public class ViewHolder {
        EditText et_name;
        EditText et_num;
        EditText et_use;
        View tv_delete;

        public ViewHolder(View view) {
            et_name = (EditText) view.findViewById(R.id.et_name);
            et_num = (EditText) view.findViewById(R.id.et_num);
            et_use = (EditText) view.findViewById(R.id.et_use);
            tv_delete = view.findViewById(R.id.tv_delete);
        }
    }
}
