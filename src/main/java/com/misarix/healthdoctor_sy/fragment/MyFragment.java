/*
 * Shows the doctor's profile page: a pull-to-zoom scroll view assembled from three inflated
 * layouts, with a portrait, a name, a review state label and rows that each open another screen.
 * On each resume with a logged-in account it fetches the doctor's info from the server, shows it
 * and saves it through AccountManager. That fetch also sets headImagState, which decides whether
 * tapping the portrait starts picking a new image. A picked image is shown at once, compressed
 * into the external cache and uploaded as a multipart part, and then the info is fetched again.
 * Every click first requires login.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.misarix.healthdoctor_sy.HDApplication;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.activity.DoctorVerifyActivity;
import com.misarix.healthdoctor_sy.activity.LoginActivity;
import com.misarix.healthdoctor_sy.activity.ModifyPassWordActivity;
import com.misarix.healthdoctor_sy.activity.MyCertificationActivity;
import com.misarix.healthdoctor_sy.activity.MyEvaluateActivity;
import com.misarix.healthdoctor_sy.activity.MyInfoActivity;
import com.misarix.healthdoctor_sy.activity.MyPointActivity;
import com.misarix.healthdoctor_sy.activity.MyPrescriptionActivity;
import com.misarix.healthdoctor_sy.activity.MyWalletActivity;
import com.misarix.healthdoctor_sy.activity.PhoneChangeActivity;
import com.misarix.healthdoctor_sy.activity.PhoneVerifyActivity;
import com.misarix.healthdoctor_sy.activity.SettingActivity;
import com.misarix.healthdoctor_sy.activity.SuggestActivity;
import com.misarix.healthdoctor_sy.bean.Account;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.FileUtils;
import com.misarix.healthdoctor_sy.utils.GlideCircleTransform;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ImageUtils;
import com.misarix.healthdoctor_sy.utils.LogHelper;
import com.misarix.healthdoctor_sy.utils.PictureUtil;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class MyFragment extends BaseFragment implements View.OnClickListener {


    private PullToZoomScrollViewEx scroll;
    private View view;
    private View content;
    private ImageView ivPortrait;
    private TextView tvName;
    private TextView tvState;
    private View ivUpdate;
    private View bg;
    private View head;
    /**
     * "checked" allows picking a new portrait; getUserInfo sets "checking" while a new image
     * awaits review, which blocks picking. It starts as "checked", so a tap before the first fetch
     * is allowed.
     */
    private String headImagState = "checked";

    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.f_my, null);
        scroll = (PullToZoomScrollViewEx) view.findViewById(R.id.scroll);
        bg = inflater.inflate(R.layout.f_my_zoom, null);
        head = inflater.inflate(R.layout.f_my_head, null);
        content = inflater.inflate(R.layout.f_my_content, null);

        // The scroll view receives three parts: bg as the zoomed background, head as the header
        // and content as the scrolling body.
        scroll.setZoomView(bg);

        scroll.setHeaderView(head);
        scroll.setScrollContentView(content);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AccountManager.getInstance().isLogin()) {
            getUserInfo();
        }
    }

    private void initView() {

        // The views are found through the scroll view's pull root, which holds the head and
        // content passed in onCreateView, so initView must run after those setters.
        ivPortrait = (ImageView) scroll.getPullRootView().findViewById(R.id.iv_portrait);
        tvName = (TextView) scroll.getPullRootView().findViewById(R.id.tv_name);
        tvState = (TextView) scroll.getPullRootView().findViewById(R.id.tv_state);
        ivUpdate = scroll.getPullRootView().findViewById(R.id.iv_update);
        ivPortrait.setOnClickListener(this);
        scroll.getPullRootView().findViewById(R.id.rl_point).setOnClickListener(this);
        scroll.getPullRootView().findViewById(R.id.rl_wallet).setOnClickListener(this);
        scroll.getPullRootView().findViewById(R.id.rl_evaluate).setOnClickListener(this);
        scroll.getPullRootView().findViewById(R.id.rl_info).setOnClickListener(this);
        scroll.getPullRootView().findViewById(R.id.rl_set).setOnClickListener(this);
        scroll.getPullRootView().findViewById(R.id.rl_my_phone).setOnClickListener(this);
        scroll.getPullRootView().findViewById(R.id.rl_modify_psw).setOnClickListener(this);
        scroll.getPullRootView().findViewById(R.id.rl_certification).setOnClickListener(this);

        scroll.getPullRootView().findViewById(R.id.rl_suggest).setOnClickListener(this);

        scroll.getPullRootView().findViewById(R.id.rl_my_prescription).setOnClickListener(this);

        // The update marker follows the AccountManager flag as read once when the view is built;
        // it is not re-read on resume.
        if (AccountManager.getInstance().getShowUpdate()) {
            ivUpdate.setVisibility(View.VISIBLE);
        } else {
            ivUpdate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Any click without a login opens the login screen instead of the row's target.
        if (!AccountManager.getInstance().isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            switch (v.getId()) {
                case R.id.iv_portrait:
                    // A fixed tip is shown before the picker opens, or a different one when a new
                    // portrait is still under review.
                    if ("checked".equals(headImagState)) {
                        ToastUtils.Tip("请着职业装，头像面部清晰");
                        upPortrait();
                    } else {
                        ToastUtils.Tip("头像暂时无法更改");
                    }

                    break;
                case R.id.rl_point:
                    startActivity(new Intent(getActivity(), MyPointActivity.class));
                    break;
                case R.id.rl_wallet:
                    startActivity(new Intent(getActivity(), MyWalletActivity.class));
                    break;
                case R.id.rl_evaluate:
                    startActivity(new Intent(getActivity(), MyEvaluateActivity.class));
                    break;
                case R.id.rl_info:
                    startActivity(new Intent(getActivity(), MyInfoActivity.class));
                    break;
                case R.id.rl_set:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                case R.id.rl_my_phone:
                    // An empty or null phone number leads to verifying a number, and an existing
                    // one leads to changing it.
                    if (TextUtils.isEmpty(AccountManager.getInstance().getAccount().getPhoneNumber())) {
                        startActivity(new Intent(getActivity(), PhoneVerifyActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), PhoneChangeActivity.class));
                    }

                    break;
                case R.id.rl_modify_psw:
                    startActivity(new Intent(getActivity(), ModifyPassWordActivity.class));
                    break;
                case R.id.rl_certification:
                    // Atte 0 opens doctor verification with LOGIN_TO_VERIFY false; any other value
                    // opens the certification screen.
                    if (AccountManager.getInstance().getAccount().getAtte() == 0) {
                        Intent intent = new Intent(getActivity(), DoctorVerifyActivity.class);
                        intent.putExtra("LOGIN_TO_VERIFY", false);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getActivity(), MyCertificationActivity.class));
                    }

                    break;
                case R.id.rl_suggest:
                    startActivity(new Intent(getActivity(), SuggestActivity.class));
                    break;
                case R.id.rl_my_prescription:
                    startActivity(new Intent(getActivity(), MyPrescriptionActivity.class));
                    break;
            }
        }

    }

    private void upPortrait() {
        // Request code 1 is the one onActivityResult matches to handle the picked image.
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null result does nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && null != data) {
            Uri uri = data.getData();
            // The picked image is shown as a circle right away, before the upload finishes, with
            // the default icon as placeholder and on load error.
            Glide.with(getActivity()).load(uri).placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).transform(new GlideCircleTransform(getActivity())).into(ivPortrait);
            try {
                // If resolving the path or compressing throws, the error is printed, no upload
                // happens and the stored portrait is shown again.
                compressImg(PictureUtil.getPath(getContext(), uri));
            } catch (Exception e) {
                e.printStackTrace();
                getUserInfo();
            }
        }
    }

    private void compressImg(final String imgPath) {
        // Each pick writes the same cache file name, so the previous compressed portrait is
        // overwritten.
        String path = FileUtils.getExternalCacheDir(HDApplication.getInstance()) + "compressPic.jpg";
        String realPath = PictureUtil.compressImage(imgPath, path, 30);
        File file = new File(realPath);
        // When no compressed file exists at the returned path, the original picked file is
        // uploaded instead.
        if (file.exists()) {
            uploadFile(file);
        } else {
            uploadFile(new File(imgPath));
        }
    }


    private void uploadFile(File file) {
        // The file goes out as the form part "headFile" under its own file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("headFile", file.getName(), requestFile);
        HttpHelper.getInstance().modifyUserIcon(body, "2").enqueue(new HTCallback<String>() {
            @Override
            public void setData(Response<BaseResponse<String>> data) {
                LogHelper.e("上传成功");
                getUserInfo();
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }
        });
    }

    public void getUserInfo() {
        HttpHelper.getInstance().getDoctorInfo().enqueue(new HTCallback<Account>() {
            @Override
            public void setData(Response<BaseResponse<Account>> data) {
                // Runs only on success; a failed fetch shows the message and leaves the shown
                // profile as it was.
                Account account = data.body().getData();
                tvName.setText(account.getName() + "");

                // A non-empty new head image means it is awaiting review: the state label is
                // shown, further changes are blocked and the new image is displayed. Otherwise the
                // approved image is shown and the label is hidden but still keeps its space.
                if (!TextUtils.isEmpty(account.getNewHeadImg())) {
                    tvState.setText("审核中");
                    headImagState = "checking";
                    tvState.setVisibility(View.VISIBLE);

                    ImageUtils.getInstance().loadPortrait(getContext(), account.getNewHeadImg(), ivPortrait);
                } else {
                    headImagState = "checked";

                    ImageUtils.getInstance().loadPortrait(getContext(), account.getHeadImg(), ivPortrait);
                    tvState.setVisibility(View.INVISIBLE);
                }

                // Saving keeps AccountManager in step, so later clicks that read the phone number
                // or atte use the fetched values.
                AccountManager.getInstance().saveAccount(account);
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }
        });
    }

}
