/*
 * Builds a home screen whose list has a header holding a banner carousel, shortcut tiles and badge
 * counts, filled by three server requests: banner images, an announcement list and a health info
 * list. View creation and pull-to-refresh both call initData, which resets the shared counter
 * refreshNum; each of the three callbacks adds one on success or on error, and the one that brings
 * it to 3 stops the refresh spinner. Badge counts are first taken from MessageNumManager and then
 * updated by TypeNum events from the EventBus, registered in onCreateView and unregistered in
 * onDestroy. If the account has no phone number, a popup collects a phone and a code and binds
 * them through HttpHelper.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.activity.CommonWebViewActivity;
import com.misarix.healthdoctor_sy.activity.HealthManagement2Activity;
import com.misarix.healthdoctor_sy.activity.LoginActivity;
import com.misarix.healthdoctor_sy.activity.MessageActivity;
import com.misarix.healthdoctor_sy.activity.NewContactListActivity2;
import com.misarix.healthdoctor_sy.activity.StatisticsActivity;
import com.misarix.healthdoctor_sy.adapter.MainFragment2Adapter;
import com.misarix.healthdoctor_sy.bean.AnnounceRep;
import com.misarix.healthdoctor_sy.bean.BannerRep;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.HealthInfo;
import com.misarix.healthdoctor_sy.bean.TypeNum;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.manager.MessageNumManager;
import com.misarix.healthdoctor_sy.manager.PhoneNumManager;
import com.misarix.healthdoctor_sy.recyclerview.RecyclerViewHeader;
import com.misarix.healthdoctor_sy.utils.DensityUtils;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.PopWindowUtils;
import com.misarix.healthdoctor_sy.utils.TimerDown;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.misarix.healthdoctor_sy.widget.BadgeView;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class MainFragment2 extends BaseFragment {

    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.rl_unresolved)
    RelativeLayout rlUnresolved;
    /**
     * Holds the binding from ButterKnife.bind; onDestroyView calls unbind, which nulls the bound
     * view fields, so late network callbacks must null-check them.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_new_plan)
    RelativeLayout rlNewPlan;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.bv_notify_m)
    BadgeView bvNotifyM;
    @BindView(R.id.fl_unresolved_num)
    FrameLayout flUnresolvedNum;
    @BindView(R.id.rl_solve)
    RelativeLayout rlSolve;
    @BindView(R.id.tv_unresolved_num)
    TextView tvUnresolvedNum;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;
    @BindView(R.id.rl_my_patients)
    RelativeLayout rlMyPatients;
    /**
     * Found by hand in onCreateView rather than bound, so unbind never clears it; the same holds
     * for fl_new_num.
     */
    TextView tvSignNum;
    private MainFragment2Adapter adapter;
    FrameLayout fl_new_num;
    private EditText etPhone;
    private EditText etCode;
    private PopupWindow popWindow;
    /**
     * Content view of the phone popup, set in checkPhoneNumber; initPopView reads its children, so
     * it must be assigned first.
     */
    private View view;
    /**
     * Latest banner list from the server; the click listener maps a carousel position to an entry
     * here, so it must stay in the same order as the image paths.
     */
    private List<BannerRep> bannerRepList;

    /**
     * Time in ms of the last accepted banner click; starting at 0 lets the first click through.
     */
    private long lastClickTime = 0;
    //快速点击的间隔时间
    private static final int FAST_CLICK_DELAY_TIME = 500;//毫秒

    /**
     * Counts finished requests in one initData round; for example banner ok (1), announcements
     * fail (2), health info ok (3) stops the spinner.
     */
    int refreshNum;

    List<Integer> imgesUrl = new ArrayList<>();

    public MainFragment2() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_main_2, null);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, and this runs again each time
        // the view is recreated while unregistering waits for onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fl_new_num = (FrameLayout) view.findViewById(R.id.fl_new_num);
        tvSignNum = (TextView) view.findViewById(R.id.tv_sign_num);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MainFragment2Adapter(getActivity());
        recyc.setAdapter(adapter);
        header.attachTo(recyc);

        // Pull-to-refresh reruns the same three requests; the callbacks, not this listener, end
        // the spinner.
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        initData();
        // Applies the cached counts directly so the badges are right before any TypeNum event
        // arrives.
        showNotifyNum(MessageNumManager.getInstance().getTypeNum());
        // TextUtils.isEmpty is true for both null and "", so either case opens the phone popup.
        if (TextUtils.isEmpty(AccountManager.getInstance().getAccount().getPhoneNumber())) {
            checkPhoneNumber();
        }
    }

    private void checkPhoneNumber() {

        view = View.inflate(getActivity(), R.layout.popwin_get_phone, null);
        // Width is 4/5 of the screen in integer math, for example 1080 / 5 * 4 = 864 px.
        popWindow = PopWindowUtils.showPopWindow(getActivity(), view, DensityUtils.getWidthInPx(getActivity()) / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Sets the window darkening back to full brightness (1f) whenever the popup
                // closes, including the dismiss calls in the verify callbacks.
                PopWindowUtils.darkenBackgroud(getActivity(), 1f);
            }
        });
        initPopView();
    }

    /**
     * Wires the popup's get-code and verify buttons; relies on view having been set by
     * checkPhoneNumber.
     */
    private void initPopView() {
        this.etPhone = ((EditText) this.view.findViewById(R.id.et_phone));
        this.etCode = ((EditText) this.view.findViewById(R.id.et_code));
        final TextView tvGetCode = ((TextView) this.view.findViewById(R.id.tv_get_code));
        Button button = (Button) this.view.findViewById(R.id.btn_verify);

        tvGetCode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Request body for the code: the typed phone plus the fixed type "2"; the
                // TimerDown gets 60000 ms and 1000 ms steps and the get-code text view.
                HashMap<String, String> info = new HashMap<>();
                info.put("phone", etPhone.getText().toString());
                info.put("type", "2");

                PhoneNumManager.getIdentifyCode2(info,
                        new TimerDown(60000L, 1000L, tvGetCode));
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The bind request goes out only when checkBeforeCommit passes; otherwise a toast
                // from it explains why.
                if (checkBeforeCommit()) {
                    HttpHelper.getInstance()
                            .bindPhone(etPhone.getText().toString(), etCode.getText().toString())
                            .enqueue(new HTCallback<Boolean>() {
                                @Override
                                public void setData(Response<BaseResponse<Boolean>> response) {
                                    // The popup is dismissed on success, on a false result and on
                                    // error alike, so each popup gives one bind attempt.
                                    if (response.body().getData()) {
                                        ToastUtils.Tip("验证成功");
                                        popWindow.dismiss();
                                    } else {
                                        ToastUtils.Tip("验证失败");
                                        popWindow.dismiss();
                                    }

                                }

                                @Override
                                public void setErrorMessage(String msg) {
                                    ToastUtils.Tip(msg);
                                    popWindow.dismiss();
                                }
                            });
                }
            }
        });
    }

    /**
     * Checks run in order code, phone, then PhoneNumManager.checkPhoneNumber; the first empty
     * field shows its toast and returns false.
     */
    private boolean checkBeforeCommit() {
        if (TextUtils.isEmpty(this.etCode.getText().toString())) {
            ToastUtils.Tip("验证码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(this.etPhone.getText().toString())) {
            ToastUtils.Tip("电话号码不能为空");
            return false;
        }
        return PhoneNumManager.checkPhoneNumber(this.etPhone.getText().toString());
    }

    /**
     * The counter must be reset before the requests start, because their callbacks can finish in
     * any order and compare against 3.
     */
    private void initData() {
        refreshNum = 0;
        getBanner();
        getAnnouncement();
        getHealthInfo();
    }

    /**
     * Runs on the main thread for EventBus events and is also called directly from onViewCreated.
     * An allNum of 0 hides the unresolved badge; for example allNum 5 and newSignNum 0 shows "5"
     * and hides the new-sign badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNotifyNum(TypeNum typeNum) {
        if (typeNum.getAllNum() == 0) {
            if (flUnresolvedNum != null) {
                flUnresolvedNum.setVisibility(View.GONE);
            }
        } else {
            if (flUnresolvedNum != null) {
                flUnresolvedNum.setVisibility(View.VISIBLE);
            }
            if (tvUnresolvedNum != null) {
                tvUnresolvedNum.setText(typeNum.getAllNum() + "");
            }
        }


        if (typeNum.getNewSignNum() > 0) {
            // fl_new_num and tvSignNum are not bound by ButterKnife, so unlike the fields above
            // they are used without null checks.
            fl_new_num.setVisibility(View.VISIBLE);
            tvSignNum.setText(typeNum.getNewSignNum() + "");
        } else {
            fl_new_num.setVisibility(View.GONE);
        }
    }


    /**
     * Requests the banner list, turns each entry into its path, and loads HttpHelper.baseFileUrl +
     * path into each slide with Glide. The item click listener is set each time this runs.
     */
    private void getBanner() {
        HttpHelper.getInstance().getBannerInfo().enqueue(new HTCallback<List<BannerRep>>() {
            @Override
            public void setData(Response<BaseResponse<List<BannerRep>>> response) {
                // Local list captured by the adapter below; it shadows the imgesUrl field, which
                // is left untouched.
                final List<String> imgesUrl = new ArrayList<>();

                bannerRepList = response.body().getData();

                for (BannerRep rep : bannerRepList) {
                    imgesUrl.add(rep.getPath());
                }
                // The response can arrive after onDestroyView has nulled banner, so the carousel
                // is only filled while the view exists.
                if (banner != null) {

                    banner.setData(imgesUrl, null);
                    banner.setmAdapter(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            Glide.with(getActivity()).load(HttpHelper.baseFileUrl + imgesUrl.get(position)).into((ImageView) view);

                        }
                    });
                }
                // Counts toward the 3 completions of this refresh round, whether or not banner was
                // still present.
                refreshNum++;
                if (refreshNum == 3) {
                    if (sw != null) {
                        sw.setRefreshing(false);
                    }
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                refreshNum++;
                if (refreshNum == 3) {
                    if (sw != null) {
                        sw.setRefreshing(false);
                    }
                }
            }
        });

        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner xBanner, int position) {
                // Debounce: if the last accepted click was at 10,000 ms, a click at 10,300 (gap
                // 300 < 500) is ignored and one at 10,600 is accepted and becomes the new
                // lastClickTime.
                long timeD = System.currentTimeMillis() - lastClickTime;
                if (timeD < FAST_CLICK_DELAY_TIME) {
                    //如果时间间隔小于500，就是快速点击
                    return;
                } else {
                    lastClickTime = System.currentTimeMillis();

                    // A null list or a null action means the click does nothing.
                    if (bannerRepList != null && bannerRepList.get(position).getAction() != null) {
                        String action = bannerRepList.get(position).getAction();
                        if (action.startsWith("http://") || action.startsWith("https://")) {
                            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                            intent.putExtra("URL", action);
                            startActivity(intent);
                        } else {
                            // Actions that are not web links open the fixed instruction page
                            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                            intent.putExtra("URL", "https://www.doctor-guide.example/views/user/homeDocinstruction/index.html");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }


    /**
     * Reads the server count as a string and parses it; a value above 0 shows the badge with that
     * text, 0 or less leaves the badge as it was, and a non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    private void getUnresolvedNum() {
        HttpHelper.getInstance().getUnresolvedNum().enqueue(new HTCallback<String>() {
            @Override
            public void setData(Response<BaseResponse<String>> response) {

                if (Integer.parseInt(response.body().getData()) > 0) {
                    if (flUnresolvedNum != null) {
                        flUnresolvedNum.setVisibility(View.VISIBLE);
                    }
                    if (tvUnresolvedNum != null) {
                        tvUnresolvedNum.setText(response.body().getData());

                    }
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                if (flUnresolvedNum != null) {
                    // INVISIBLE keeps the badge's layout space, unlike the GONE used in
                    // showNotifyNum.
                    flUnresolvedNum.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Fetches info type 1 and copies id, modify time (as publish time) and title of each item into
     * AnnounceRep objects for the adapter's announcement section.
     */
    public void getAnnouncement() {
        HttpHelper.getInstance().getMainInfo(1).enqueue(new HTCallback<List<HealthInfo>>() {
            @Override
            public void setData(Response<BaseResponse<List<HealthInfo>>> response) {
                List<HealthInfo> rep = response.body().getData();
                List<AnnounceRep> listData = new ArrayList<>();
                for (HealthInfo info : rep) {
                    AnnounceRep data = new AnnounceRep();
                    data.setId(info.getId());
                    data.setPublishTime(info.getModifyTime());
                    data.setTitle(info.getTitle());
                    listData.add(data);
                }
                adapter.setAnnoceData(listData);
                refreshNum++;
                if (refreshNum == 3) {
                    if (sw != null) {
                        sw.setRefreshing(false);
                    }
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                refreshNum++;
                if (refreshNum == 3) {
                    if (sw != null) {
                        sw.setRefreshing(false);
                    }
                }

            }
        });
    }

    /**
     * Request code for NewContactListActivity2; any result coming back under it hides the new-sign
     * badge.
     */
    public int READ_NEW_CONTACT = 10;

    /**
     * Fetches info type 2 and hands the list to the adapter unchanged.
     */
    private void getHealthInfo() {
        HttpHelper.getInstance().getMainInfo(2).enqueue(new HTCallback<List<HealthInfo>>() {
            @Override
            public void setData(Response<BaseResponse<List<HealthInfo>>> response) {
                adapter.setHealthData(response.body().getData());
                refreshNum++;
                if (refreshNum == 3) {
                    if (sw != null) {
                        sw.setRefreshing(false);
                    }
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                refreshNum++;
                if (refreshNum == 3) {
                    if (sw != null) {
                        sw.setRefreshing(false);
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields and their click listeners are cleared; EventBus stays
        // registered until onDestroy.
        unbinder.unbind();
    }

    /**
     * Called through the debounced listeners in the binding; rl_health_doctor and rl_unresolved
     * both open MessageActivity.
     */
    @OnClick({R.id.rl_new_plan, R.id.rl_solve, R.id.rl_unresolved, R.id.rl_my_patients, R.id.rl_health_doctor, R.id.rl_health_station})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_new_plan:
                startActivityForResult(new Intent(getActivity(), NewContactListActivity2.class), READ_NEW_CONTACT);
                break;
            case R.id.rl_solve:
                startActivity(new Intent(getActivity(), StatisticsActivity.class));
                break;
            case R.id.rl_health_doctor:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.rl_health_station:
                break;
            case R.id.rl_unresolved:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.rl_my_patients:
                // Without a login the patient list is not opened and the login screen is shown
                // instead.
                if (AccountManager.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), HealthManagement2Activity.class);
                    intent.putExtra("from_where", "myPatient");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Carousel play is started on each resume and stopped in onStop, so it only runs while the
        // fragment is visible.
        banner.startAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a phone popup that is still showing before the fragment goes away.
        if (popWindow != null) {
            popWindow.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; returning from the contact list under READ_NEW_CONTACT is
        // enough to hide the badge.
        if (requestCode == READ_NEW_CONTACT) {
            fl_new_num.setVisibility(View.GONE);
        }
    }
}
