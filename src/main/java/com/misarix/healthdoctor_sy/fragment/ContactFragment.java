/*
 * Shows a doctor's contacts in two switchable panels: a resident list and a team list. The
 * resident panel renders ContactManager's user list, optionally narrowed by two dropdowns
 * (population group and disease) that share one popup and one adapter; the chosen indices live in
 * people and type, and getContact turns them into a filter query before showUser rebuilds the
 * rows. The team panel fetches teams over HTTP and flattens them into fixed badge rows, section
 * headers and team rows. Sticky EventBus events re-render residents or refetch teams. A second
 * popup offers creating a team or opening team settings.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.activity.ContactDetailActivity;
import com.misarix.healthdoctor_sy.activity.CreateTeamActivity;
import com.misarix.healthdoctor_sy.activity.GroupDetailActivity;
import com.misarix.healthdoctor_sy.activity.NewContactListActivity2;
import com.misarix.healthdoctor_sy.activity.NewMemberListActivity;
import com.misarix.healthdoctor_sy.activity.NewTeamListActivity;
import com.misarix.healthdoctor_sy.activity.SearchContactActivity;
import com.misarix.healthdoctor_sy.activity.TeamDetailActivity;
import com.misarix.healthdoctor_sy.activity.TeamListActivity;
import com.misarix.healthdoctor_sy.adapter.ContactAdapter;
import com.misarix.healthdoctor_sy.adapter.DoctorFilterAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.ContactChange;
import com.misarix.healthdoctor_sy.bean.ContactData;
import com.misarix.healthdoctor_sy.bean.ContactInfo;
import com.misarix.healthdoctor_sy.bean.TeamListBean;
import com.misarix.healthdoctor_sy.bean.TypeNum;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.manager.ContactManager;
import com.misarix.healthdoctor_sy.manager.MessageNumManager;
import com.misarix.healthdoctor_sy.utils.ContactDataHelper;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Acts as the resident list's item listener (clickItem) and as the click listener for the two rows
 * of the create popup (onClick).
 */
public class ContactFragment extends BaseFragment implements ContactAdapter.DAItemOnClickListener, View.OnClickListener {

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_resident)
    TextView tvResident;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    /**
     * Footer showing the resident count as "N位居民"; showUser hides it whenever it builds no rows.
     */
    @BindView(R.id.tv_all_num)
    TextView tv_foot;
    @BindView(R.id.rl_empty_resident)
    RelativeLayout rlEmptyResident;
    @BindView(R.id.lv_group)
    ListView lvGroup;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.ll_resident)
    LinearLayout llResident;

    /**
     * Request codes matched in onActivityResult: READ_NEW_CONTACT clears the first row's badge,
     * CREATE_NEW_TEAM triggers a team refetch.
     */
    public final int READ_NEW_CONTACT = 10;
    private final int CREATE_NEW_TEAM = 2;
    private final int TEAM_DETAIL = 20;
    /**
     * Single adapter shared by both filter dropdowns; selectItem clears it and loads either the
     * population or the disease labels each time a dropdown opens.
     */
    DoctorFilterAdapter doctorFilterAdapter;
    PopupWindow popupWindow;
    PopupWindow createPopupWindow;
    View popupView, createPopupView;
    ListView lv_filter;
    ContactAdapter contactAdapter, groupAdapter;

    /**
     * peopleA/peopleB and typeA/typeB are parallel by index: the label at position i is shown to
     * the user and the code at the same i is sent to the filter. Index 0 ("全部") is never sent
     * because getContact treats 0 as no filter; for example choosing "孕妇" (index 6) sends "Af".
     */
    String[] peopleA = {"全部", "65岁以上", "0-6岁", "残疾人", "计划生育特殊人群", "困难人群", "孕妇", "85岁以上", "健康人群", "失能", "半失能"};
    String[] peopleB = {"A", "Aa", "Ab", "Ac", "Ad", "Ae", "Af", "Ag", "Aj", "Ah", "Ai"};
    String[] typeA = {"全部", "高血压1级", "高血压2级", "高血压3级", "糖尿病I型", "糖尿病II型", "糖尿病-妊娠期", "糖尿病-特殊类型", "结核病", "重性精神病", "其他"};
    String[] typeB = {"B", "Ba1", "Ba2", "Ba3", "Bb1", "Bb2", "Bb3", "Bb4", "Bc", "Bd", "Bz"};

    /**
     * Fixed-size list views over peopleA and typeA, built in onViewCreated; setCheckedPosition
     * reads labels from them by the clicked position.
     */
    List<String> list1, list2;

    View ll_create_group, ll_set;

    int status = 0;
    /**
     * Only a hand-off from the popup's item click to setCheckedPosition, which resets it to 0
     * after use.
     */
    int checkedPosition = 0; //选中
    /**
     * 0 means no dropdown open, 1 the population dropdown, 2 the disease dropdown.
     */
    int selectItem = 0;  //那个显示
    boolean isShow = false;  //是否显示
    /**
     * Last chosen indices into the people and type arrays; 0 means unfiltered. selectItem passes
     * them to setSelect so the current choice is highlighted when a dropdown reopens.
     */
    int people = 0, type = 0;  //人群 && 类型



    /**
     * Inflates and binds the layout, then registers for EventBus; the isRegistered guard avoids
     * registering twice when the view is recreated, since EventBus rejects a second registration
     * of the same subscriber. The fragment always opens on the resident panel.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.f_contact, container, false);
        ButterKnife.bind(this, v);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        llResident.setVisibility(View.VISIBLE);
        llGroup.setVisibility(View.GONE);
        return v;
    }

    /**
     * ContactManager发生变化时
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void contactChange(ContactChange contactChange) {
        if (tv_foot != null) {
            showUser(null);
            tv1.setText("人群");
            tv2.setText("疾病");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void NoticeChange(TypeNum typeNum) {
        getTeam();
        ContactManager.getInstance().refreshContact();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list1 = Arrays.asList(peopleA);
        list2 = Arrays.asList(typeA);
        initPopWindow();
        initCreatePopWindow();
        contactAdapter = new ContactAdapter(getContext(), this, false);
        groupAdapter = new ContactAdapter(getContext(), new ContactAdapter.DAItemOnClickListener() {
            @Override
            public void clickItem(ContactInfo contactInfo) {
                // Group rows route by flags: rows from pending created teams (apply set) open team
                // detail with ISAPPLY; otherwise type 0 is a team row, type 1 the "新的成员" row and
                // type 2 the "新的团队" row, matching the types showTeam assigns.
                if (contactInfo.isApply()) {
                    Intent intent = new Intent(getActivity(), TeamDetailActivity.class);
                    // ContactInfo's id is narrowed to int for this extra.
                    intent.putExtra("ID", (int) contactInfo.getId());
                    intent.putExtra("ISAPPLY", true);
                    intent.putExtra("ISCANEDIT", contactInfo.isCanEdit());
                    startActivity(intent);
                } else {
                    switch (contactInfo.getType()) {
                        case 0:
                            Intent intent = new Intent(getActivity(), TeamDetailActivity.class);
                            intent.putExtra("ID", (int) contactInfo.getId());
                            intent.putExtra("ISCANEDIT", contactInfo.isCanEdit());
                            startActivity(intent);
                            break;
                        case 1:
                            startActivity(new Intent(getActivity(), NewMemberListActivity.class));
                            break;
                        case 2:
                            startActivity(new Intent(getActivity(), NewTeamListActivity.class));
                            break;
                    }
                }
            }
        }, true);
        lvGroup.setAdapter(groupAdapter);
        lv.setAdapter(contactAdapter);

        showUser(null);

    }

    @OnClick({R.id.rl_search, R.id.iv_add, R.id.ll_1, R.id.ll_2, R.id.tv_group, R.id.tv_resident})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resident:
                if (llResident.getVisibility() == View.GONE) {
                    llResident.setVisibility(View.VISIBLE);
                    llGroup.setVisibility(View.GONE);
                    showUser(null);
                }
                // The add icon, which opens the create popup, is visible only on the team tab.
                ivAdd.setVisibility(View.GONE);
                tvResident.setBackgroundResource(R.drawable.bg_small_radius_rect_blue);
                tvGroup.setBackgroundResource(R.drawable.bg_small_rect_radius_white);
                tvResident.setTextColor(getResources().getColor(R.color.base_white));
                tvGroup.setTextColor(getResources().getColor(R.color.indicator_blue));
                break;
            case R.id.tv_group:
                if (llGroup.getVisibility() == View.GONE) {
                    llResident.setVisibility(View.GONE);
                    llGroup.setVisibility(View.VISIBLE);
                    getTeam();
                }
                ivAdd.setVisibility(View.VISIBLE);
                tvResident.setBackgroundResource(R.drawable.bg_small_radius_rect_white);
                tvGroup.setBackgroundResource(R.drawable.bg_small_rect_radius_blue);
                tvResident.setTextColor(getResources().getColor(R.color.indicator_blue));
                tvGroup.setTextColor(getResources().getColor(R.color.base_white));

                break;
            case R.id.rl_search:
                startActivity(new Intent(getActivity(), SearchContactActivity.class));
                break;
            case R.id.iv_add:
                // Drops the create popup below the add icon, shifted 100dp to the left of the
                // icon's left edge.
                createPopupWindow.showAsDropDown(ivAdd, -DensityUtil.dip2px(getContext(), 100), 0);
                break;
            case R.id.ll_2:
                // Example: with the population dropdown open (selectItem 1), tapping ll_2 sets 2
                // and selectItem reloads the same popup with the disease labels.
                if (selectItem == 2) {
                    selectItem = 0;
                } else {
                    selectItem = 2;
                    isShow = true;
                }
                selectItem();
                break;
            case R.id.ll_1:
                if (selectItem == 1) {
                    selectItem = 0;
                } else {
                    selectItem = 1;
                    isShow = true;
                }
                selectItem();
                break;
        }
    }


    /**
     * Asynchronous fetch of the doctor's teams. When the data is null or the call fails,
     * showTeam(null) returns at once, so the rows shown before are kept.
     */
    void getTeam() {
        HttpHelper.getInstance().getOwnTeamList().enqueue(new HTCallback<TeamListBean>() {
            @Override
            public void setData(Response<BaseResponse<TeamListBean>> response) {
                if (response.body().getData() != null) {
                    showTeam(response.body().getData());
                } else {
                    lvGroup.setVisibility(View.VISIBLE);
                    showTeam(null);
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                showTeam(null);
            }
        });
    }

    /**
     * Flattens the team response into one list: two fixed badge rows first, then for each
     * non-empty group a header row (click set, num holding the count) followed by its team rows.
     * If the account has no hospital id, the adapter is left cleared with no rows.
     */
    void showTeam(TeamListBean data) {
        if (data == null)
            return;
        groupAdapter.clearData();

        if (AccountManager.getInstance().getAccount().getHospitalId() == null) {
            return;
        }

        List<ContactInfo> dataList = new ArrayList<>();
        ContactInfo item0 = new ContactInfo();
        ContactInfo item1 = new ContactInfo();
        item0.setName("新的成员");
        item0.setNum(MessageNumManager.getInstance().getTypeNum().getNewMemberNum());
        item0.setType(1);
        dataList.add(item0);
        item1.setName("新的团队");
        item1.setNum(MessageNumManager.getInstance().getTypeNum().getNewTeamNum());
        item1.setType(2);
        dataList.add(item1);
        /*******************************************************我创建的团队***********************************************/
        if (data.getCreateNormal() != null && data.getCreateNormal().size() > 0) {
            ContactInfo itemClick = new ContactInfo();
            itemClick.setClick(true);
            itemClick.setName("我创建的团队");
            itemClick.setNum(data.getCreateNormal().size());
            if (data.getCreateAbnormal() != null) {
                itemClick.setNum(data.getCreateNormal().size() + data.getCreateAbnormal().size());
            }
            dataList.add(itemClick);
            for (int i = 0; i < data.getCreateNormal().size(); i++) {
                ContactInfo item = new ContactInfo();
                item.setType(0);
                item.setIcon(data.getCreateNormal().get(i).getHeadImg());
                item.setName(data.getCreateNormal().get(i).getName());
                item.setId(data.getCreateNormal().get(i).getId());
                item.setCanEdit(true);
                dataList.add(item);
            }
        }
        // If there are no normal created teams, the header is added here instead, so it appears
        // once above the pending rows.
        if (data.getCreateAbnormal() != null && data.getCreateAbnormal().size() > 0) {
            /*******************************************************如果没有我的正常审核，显示我创建的团队***********************************************/
            if (data.getCreateNormal() == null || data.getCreateNormal().size() == 0) {
                ContactInfo itemClick = new ContactInfo();
                itemClick.setClick(true);
                itemClick.setName("我创建的团队");
                if (data.getCreateAbnormal() != null) {
                    itemClick.setNum((data.getCreateNormal() == null ? 0 : data.getCreateNormal().size()) + data.getCreateAbnormal().size());
                    dataList.add(itemClick);
                }
            }
            for (int i = 0; i < data.getCreateAbnormal().size(); i++) {
                ContactInfo item = new ContactInfo();
                item.setType(0);
                item.setIcon(data.getCreateAbnormal().get(i).getHeadImg());
                item.setName(data.getCreateAbnormal().get(i).getName());
                item.setId(data.getCreateAbnormal().get(i).getId());
                // Pending teams are flagged apply, which routes a tap to team detail with ISAPPLY
                // set.
                item.setApply(true);
                item.setCanEdit(true);
                dataList.add(item);
            }
        }
        /*******************************************************我加入的团队***********************************************/
        if (data.getJoin() != null && data.getJoin().size() > 0) {
            ContactInfo itemClick = new ContactInfo();
            itemClick.setClick(true);
            itemClick.setName("我加入的团队");
            itemClick.setNum(data.getJoin().size());
            dataList.add(itemClick);
            for (int i = 0; i < data.getJoin().size(); i++) {
                ContactInfo item = new ContactInfo();
                item.setType(0);
                item.setIcon(data.getJoin().get(i).getHeadImg());
                item.setName(data.getJoin().get(i).getName());
                item.setId(data.getJoin().get(i).getId());
                dataList.add(item);
            }
        }


        groupAdapter.setData(dataList);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_create_group:// 创建分组
                createPopupWindow.dismiss();
                Intent intent = new Intent(getActivity(), CreateTeamActivity.class);
                startActivityForResult(intent, CREATE_NEW_TEAM);
                break;
            case R.id.ll_set:// 设置
                createPopupWindow.dismiss();
                startActivity(new Intent(getActivity(), TeamListActivity.class));
                break;
        }
    }


    @Override
    public void clickItem(ContactInfo contactInfo) {
        switch (contactInfo.getType()) {
            case 0:
                if (ContactDataHelper.getHelper(getContext()).getInfoById("" + contactInfo.getId()) != null) {
                    Intent intent = new Intent(getActivity(), ContactDetailActivity.class);
                    intent.putExtra("ID", contactInfo.getId());
                    startActivity(intent);
                } else {
                    ToastUtils.Tip("该用户已解除签约");
                    showUser(null);
                }
                break;
            case 1:
                startActivityForResult(new Intent(getActivity(), NewContactListActivity2.class), READ_NEW_CONTACT);
                break;
            case 2:
                ContactDataHelper contactDataHelper = ContactDataHelper.getHelper(getActivity());
                contactDataHelper.getGroupInfo(contactInfo.getId() + "");

                if (contactDataHelper.getGroupInfo(contactInfo.getId() + "") == null) {
                    ToastUtils.Tip("该群已被删除");
                } else {
                    Intent intent = new Intent(getActivity(), GroupDetailActivity.class);
                    intent.putExtra("ID", contactInfo.getId());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Passing null renders ContactManager's full list; otherwise the given, already filtered, list
     * is rendered. An empty or null list shows the empty-state view instead of the ListView.
     * Example: 3 residents produce 3 type-0 rows and the footer "3位居民".
     */
    void showUser(List<ContactData> originList) {
        contactAdapter.clearData();
        List<ContactInfo> dataList = new ArrayList<>();
        List<ContactData> listData = null;
        if (originList == null)
            listData = ContactManager.getInstance().getUserList();
        else
            listData = originList;


        if (listData == null || listData.size() <= 0) {
            rlEmptyResident.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        } else {
            tv_foot.setText(listData.size() + "位居民");
            Gson gson = new Gson();
            for (int i = 0; i < listData.size(); i++) {
                ContactInfo item = new ContactInfo();
                item.setType(0);
                item.setIcon(listData.get(i).getIcon());
                item.setName(listData.get(i).getName());
                // Long.valueOf converts the ContactData id to the long stored on the row;
                // clickItem later turns it back into text for the local lookup.
                item.setId(Long.valueOf(listData.get(i).getId()));
                // Tags are stored as JSON array text and decoded into List<String>; Gson returns
                // null for null text, so such a row gets null tags.
                item.setTags((List<String>) gson.fromJson(listData.get(i).getTags(), new TypeToken<List<String>>() {
                }.getType()));
                dataList.add(item);
            }
            rlEmptyResident.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        }
        // When nothing is rendered, the footer is hidden and keeps its previous text.
        if (dataList.size() == 0) {
            tv_foot.setVisibility(View.GONE);
        } else {
            tv_foot.setVisibility(View.VISIBLE);
        }
        contactAdapter.setData(dataList);

    }

    /**
     * resultCode is ignored: returning from the new-contact list zeroes the badge on the first
     * resident row, and returning from team creation refetches the teams.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == READ_NEW_CONTACT) {
            ContactInfo item = contactAdapter.getData().get(0);
            item.setNum(0);
            contactAdapter.notifyDataSetChanged();

        }

        if (requestCode == CREATE_NEW_TEAM) {
            getTeam();
        }
    }

    /**
     * Full-width filter popup. Setting a background drawable together with outside-touchable lets
     * taps outside dismiss it, and the dismiss listener clears isShow so the arrow icons reset.
     */
    void initPopWindow() {
        popupView = View.inflate(getContext(), R.layout.pop_list, null);
        popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(popupView);
        lv_filter = (ListView) popupView.findViewById(R.id.lv);
        doctorFilterAdapter = new DoctorFilterAdapter(getContext());
        lv_filter.setAdapter(doctorFilterAdapter);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShow = false;
                changeView();
            }
        });
        lv_filter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Order matters: setCheckedPosition reads selectItem to know which filter was
                // changed, so selectItem is reset to 0 and the popup closed only after it.
                checkedPosition = position;
                setCheckedPosition();
                selectItem = 0;
                selectItem();
            }
        });
    }

    /**
     * The arrow icons reflect the open dropdown only while isShow is true; states 0 and 3, and any
     * closed state, clear both.
     */
    void changeView() {
        if (isShow) {
            switch (selectItem) {
                case 0:
                    iv1.setSelected(false);
                    iv2.setSelected(false);
                    break;
                case 1:
                    iv1.setSelected(true);
                    iv2.setSelected(false);
                    break;
                case 2:
                    iv1.setSelected(false);
                    iv2.setSelected(true);
                    break;
                case 3:
                    iv1.setSelected(false);
                    iv2.setSelected(false);
                    break;
            }
        } else {
            iv1.setSelected(false);
            iv2.setSelected(false);
        }
    }

    /**
     * Refreshes the arrows, empties the shared adapter, then either dismisses the popup (state 0)
     * or fills it with the chosen labels and the saved index highlighted. Both dropdowns are
     * anchored under ll1, so they appear in the same place.
     */
    void selectItem() {
        changeView();
        doctorFilterAdapter.clearData();
        switch (selectItem) {
            case 0:
                popupWindow.dismiss();
                break;
            case 1:

                doctorFilterAdapter.setSelect(people);
                doctorFilterAdapter.setData(list1);
                popupWindow.showAsDropDown(ll1);
                break;
            case 2:
                doctorFilterAdapter.setSelect(type);
                doctorFilterAdapter.setData(list2);
                popupWindow.showAsDropDown(ll1);
                break;
        }
    }

    /**
     * Applies the clicked position to whichever dropdown is open. Example: selectItem 1 and
     * position 2 set the caption to "0-6岁", set people to 2, then refilter. checkedPosition goes
     * back to 0 afterwards.
     */
    void setCheckedPosition() {
        switch (selectItem) {
            case 1:
                tv1.setText(list1.get(checkedPosition));
                this.people = checkedPosition;
                getContact();
                break;
            case 2:
                tv2.setText(list2.get(checkedPosition));
                this.type = checkedPosition;
                getContact();
                break;
        }
        checkedPosition = 0;
    }

    /**
     * Picks the ContactManager filter overload from the two indices: both codes when both are set,
     * one code when only one is set, and the full list (showUser(null)) when both are 0. Example:
     * people 6 and type 1 call getUserListByFilter("Af", "Ba1").
     */
    void getContact() {
        if (people != 0) {
            if (type != 0)
                showUser(ContactManager.getInstance().getUserListByFilter(peopleB[people], typeB[type]));
            else
                showUser(ContactManager.getInstance().getUserListByFilter(peopleB[people]));
        } else {
            if (type != 0)
                showUser(ContactManager.getInstance().getUserListByFilter(typeB[type]));
            else
                showUser(null);
        }

    }


    /**
     * Popup behind the add icon; its create and settings rows send their clicks to this fragment's
     * onClick, and it closes on outside taps for the same reason as the filter popup.
     */
    void initCreatePopWindow() {
        createPopupView = View.inflate(getActivity(), R.layout.pop_contact, null);
        createPopupWindow = new PopupWindow(getActivity());
        createPopupWindow.setContentView(createPopupView);
        ll_create_group = createPopupView.findViewById(R.id.ll_create_group);
        ll_set = createPopupView.findViewById(R.id.ll_set);
        ll_create_group.setOnClickListener(this);
        ll_set.setOnClickListener(this);
        createPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        createPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        createPopupWindow.setOutsideTouchable(true);
        createPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }


}
