/*
 * Collects a doctor's verification details (name, avatar and qualification images, hospital,
 * department, job title and years of employment) into one SignInfo and submits them in a single
 * request. Text fields are filled from pickers. Hospital and department come back from
 * DepartmentHospitalActivity through onActivityResult, job titles come from a server list loaded
 * asynchronously at creation, and years come from a fixed local list. Each picked image is
 * previewed with Glide, compressed to a cache file and uploaded at once, and the returned server
 * path is stored in signInfo; album access first goes through
 * DoctorVerifyActivityPermissionsDispatcher. The next-step button runs checkInfo and, if it
 * passes, sign(), whose success posts a SignBean on the default EventBus and closes the screen.
 */
package com.misarix.healthdoctor_sy.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.misarix.healthdoctor_sy.HDApplication;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.DepHosTransfer;
import com.misarix.healthdoctor_sy.bean.DoctorTitle;
import com.misarix.healthdoctor_sy.bean.IconRep;
import com.misarix.healthdoctor_sy.bean.SignBean;
import com.misarix.healthdoctor_sy.bean.SignInfo;
import com.misarix.healthdoctor_sy.constant.Constant;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.DensityUtils;
import com.misarix.healthdoctor_sy.utils.FileUtils;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.LoadingView;
import com.misarix.healthdoctor_sy.utils.LogHelper;
import com.misarix.healthdoctor_sy.utils.PictureUtil;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Response;

@RuntimePermissions
public class DoctorVerifyActivity extends BaseUiActivity {

    /**
     * ButterKnife assigns these fields from the generated binding, which is why they are
     * package-private; they stay null until onCreate reaches ButterKnife.bind.
     */
    @BindView(R.id.et_name)          EditText    etName;
    @BindView(R.id.iv_avatar)        ImageView   ivAvatar;
    @BindView(R.id.et_hospital)      EditText    etHospital;
    @BindView(R.id.et_department)    EditText    etDepartment;
    @BindView(R.id.et_job_title)     EditText    etJobTitle;
    @BindView(R.id.iv_qualification) ImageView   ivQualification;
    @BindView(R.id.et_length_of_employment)     EditText    etLengthOfEmployment;
    /**
     * Display names handed to the job-title picker; empty until the title request succeeds.
     */
    private List<String>         jobTitleOptions        = new ArrayList<>();
    /**
     * These flags are set only when a picked image comes back with a non-null Uri and a file to
     * upload, and cleared when its upload fails. checkInfo requires both of them.
     */
    private boolean              isAvatarChoose         = false;
    private boolean              isQualiChoose          = false;
    /**
     * Fixed options for the years picker, built in onCreate by initLengthOfEmploymentData.
     */
    private ArrayList<String>    lengthOfEmploymentList;
    /**
     * Accumulates every choice made on this screen; sign() reads its fields when building the
     * request.
     */
    private SignInfo             signInfo               = new SignInfo();
    private View                 view;
    /**
     * Null until the title request succeeds; jobTitleOptionsView checks for that before indexing
     * it.
     */
    private List<DoctorTitle>    doctorTitleList;
    /**
     * Path of the most recently compressed image, or null if compression threw; upIcon reads it
     * right after onActivityResult sets it.
     */
    private String               compressImg;
    /**
     * Read from the LOGIN_TO_VERIFY extra, default false; when true, onBackPressed opens
     * MainActivity before closing.
     */
    boolean                      isFromLogin;



    @Override
    public void setTitle(TextView mTitle) {
        mTitle.setText("医生验证");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_verify);
        isFromLogin = getIntent().getBooleanExtra("LOGIN_TO_VERIFY",false);
        // The request is asynchronous; jobTitleOptions and doctorTitleList stay unfilled until its
        // response arrives.
        initJobTitleData();
        initLengthOfEmploymentData();
        // Binding after the two init calls is fine because neither of them touches a view.
        ButterKnife.bind(this);
        // Routes the toolbar back control through onBackPressed so the isFromLogin redirect
        // applies to it as well.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoctorVerifyActivity.this.onBackPressed();
            }
        });

    }

    /**
     * Builds 22 labels, "0年" through "20年" and then "20年以上"; the picker's selected index maps
     * straight back into this list.
     */
    private void initLengthOfEmploymentData() {
        lengthOfEmploymentList = new ArrayList<>();
        lengthOfEmploymentList.add("0年");
        lengthOfEmploymentList.add("1年");
        lengthOfEmploymentList.add("2年");
        lengthOfEmploymentList.add("3年");
        lengthOfEmploymentList.add("4年");
        lengthOfEmploymentList.add("5年");
        lengthOfEmploymentList.add("6年");
        lengthOfEmploymentList.add("7年");
        lengthOfEmploymentList.add("8年");
        lengthOfEmploymentList.add("9年");
        lengthOfEmploymentList.add("10年");
        lengthOfEmploymentList.add("11年");
        lengthOfEmploymentList.add("12年");
        lengthOfEmploymentList.add("13年");
        lengthOfEmploymentList.add("14年");
        lengthOfEmploymentList.add("15年");
        lengthOfEmploymentList.add("16年");
        lengthOfEmploymentList.add("17年");
        lengthOfEmploymentList.add("18年");
        lengthOfEmploymentList.add("19年");
        lengthOfEmploymentList.add("20年");
        lengthOfEmploymentList.add("20年以上");
    }

    /**
     * Fills doctorTitleList and jobTitleOptions in step, so a picker position maps back to its
     * DoctorTitle.
     */
    private void initJobTitleData() {
        HttpHelper.getInstance().getDoctroTitle().enqueue(new HTCallback<List<DoctorTitle>>() {

            @Override
            public void setData(Response<BaseResponse<List<DoctorTitle>>> response) {
                // Expects a successful response to carry a non-null data list; each title's name
                // is appended in server order.
                doctorTitleList = response.body().getData();
                for (DoctorTitle doctorTitle : doctorTitleList) {
                    jobTitleOptions.add(doctorTitle.getName());
                }
            }

            @Override
            public void setErrorMessage(String error) {
                ToastUtils.Tip(error);
            }
        });
    }


    /**
     * Single handler for all seven bound clickable views. The image rows go through the permission
     * dispatcher, and the hospital and department rows open a picker screen whose result returns
     * to onActivityResult under the matching request code.
     */
    @OnClick({R.id.rl_avatar, R.id.rl_hospital, R.id.rl_department, R.id.rl_job_title, R.id.rl_length_of_employment, R.id.rl_qualification, R.id.tv_next_step})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_avatar:
                // Constant.AVATAR_CODE becomes the album picker's request code, which
                // onActivityResult uses to tell the avatar result from the qualification one.
                DoctorVerifyActivityPermissionsDispatcher.JumpAlbumWithCheck(this,Constant.AVATAR_CODE);
                break;
            case R.id.rl_hospital:
                intent = new Intent(this, DepartmentHospitalActivity.class);
                // The from_where extra is the only difference between the hospital and department
                // requests; their results are told apart by request code.
                intent.putExtra("from_where", "hospital");
                startActivityForResult(intent, Constant.HOSPITAL_CODE);
                break;
            case R.id.rl_department:
                intent = new Intent(this, DepartmentHospitalActivity.class);
                intent.putExtra("from_where", "department");
                startActivityForResult(intent, Constant.DEPARTMENT_CODE);
                break;
            case R.id.rl_job_title:
                jobTitleOptionsView();
                break;
            case R.id.rl_length_of_employment:
                lengthOfEmploymentOptionsView();
                break;
            case R.id.rl_qualification:

                DoctorVerifyActivityPermissionsDispatcher.JumpAlbumWithCheck(this,Constant.QUALIFICATION_CODE);
                break;
            case R.id.tv_next_step:
                // The name is copied into signInfo only here, just before sending, so any edit
                // made up to this tap is included.
                if (checkInfo()) {
                    signInfo.setName(etName.getText().toString());
                    LogHelper.e(signInfo.toString());
                    sign();
                }
                break;
        }
    }

    private void lengthOfEmploymentOptionsView() {
        // Selecting an entry shows its full label but stores only the text before 年: "5年" gives
        // "5", and "20年以上" gives "20".
        OptionsPickerView optionsPickerView= new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against an index past the end of the list; the first option is index 0.
                if (options1 > lengthOfEmploymentList.size() - 1) {
                    return;
                }
                String value =lengthOfEmploymentList.get(options1);
                etLengthOfEmployment.setText(value);
                signInfo.setLengthOfEmployment(value.substring(0,value.indexOf("年")));
            }
        }).build();
        optionsPickerView.setPicker(lengthOfEmploymentList);//添加数据
        optionsPickerView.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        DoctorVerifyActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Requires non-empty name, department, job title and hospital text plus both image flags.
     * Years of employment is not checked. On failure it shows one toast and returns false.
     */
    private boolean checkInfo() {
        boolean isCheck = false;
        if (!etName.getText().toString().isEmpty()
                && !etDepartment.getText().toString().isEmpty()
                && !etJobTitle.getText().toString().isEmpty()
                && !etHospital.getText().toString().isEmpty()
                && isAvatarChoose
                && isQualiChoose) {
            isCheck = true;
        } else {
            ToastUtils.Tip("亲,你的信息不全哦");
        }
        return isCheck;
    }

    private void jobTitleOptionsView() {
        // A selection puts the title's name into the text field and into signInfo, and stores its
        // id, turned into a string, as signInfo's job title id.
        OptionsPickerView optionsPickerView= new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The titles may not have arrived yet.
                if (doctorTitleList == null || options1 > doctorTitleList.size() - 1) {
                    return;
                }
                // Indexes doctorTitleList directly, relying on it having the same order as
                // jobTitleOptions.
                String jobTitle = doctorTitleList.get(options1).getName();
                etJobTitle.setText(jobTitle);
                signInfo.setJobTitle(doctorTitleList.get(options1).getName());
                signInfo.setJobTitleId(doctorTitleList.get(options1).getId()+"");

            }
        }).build();
        // If the titles have not arrived yet, this list is still empty when the picker opens.
        optionsPickerView.setPicker(jobTitleOptions);
        optionsPickerView.show();

    }

    private void upAvatar() {
      JumpAlbum(2);
    }

    /**
     * Both denial paths show the same storage-permission toast; the dispatcher calls this one when
     * the user can still be asked again.
     */
    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onReadExternalStorageDenied() {
        openReadExternalStoragePermission();
    }

    /**
     * The dispatcher calls this when a denial comes with no rationale to show, meaning the system
     * prompt will not appear again.
     */
    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    void onReadExternalStorageNeverAskAgain() {
        openReadExternalStoragePermission();
    }

    private void openReadExternalStoragePermission() {
        ToastUtils.Tip(getResources().getString(R.string.read_write_external_storage));
    }

    /**
     * Allow asks for the permission again through request.proceed(), and Deny reports a denial
     * through request.cancel(). Because the dialog is not cancelable, one of the two buttons has
     * to be pressed.
     */
    private void showRationaleDialog(@StringRes int messageResId, final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.button_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int i) {
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.button_deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int i) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }

    private void upQualification() {
       JumpAlbum(3);
    }
    /**
     * The dispatcher calls this only while READ_EXTERNAL_STORAGE is held. The argument requestCode
     * becomes the request code of the picker result.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void JumpAlbum(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断是否成功
        if (resultCode == RESULT_OK && null != data) {
            // Image results are previewed first, then compressed, then uploaded; hospital and
            // department results go through the else branch.
            if(requestCode == Constant.AVATAR_CODE||requestCode ==Constant.QUALIFICATION_CODE){
                // The request code decides which of the two previews is filled.
                ImageView imageView = (requestCode==Constant.AVATAR_CODE)?ivAvatar:ivQualification;
                // Glide scales the preview to a 65dp square and crops the centre, so the image
                // shows even if the later compression fails.
                Glide.with(this).load(data.getData())
                        .override(DensityUtils.dip2px(this,65),DensityUtils.dip2px(this,65))
                        .centerCrop()
                        .into(imageView);


                try {
                    // Compression runs synchronously inside onActivityResult, which runs on the
                    // main thread.
                    compressImg = compressImg(data.getData());
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    compressImg = null;
                }

                Uri path = data.getData();
                // A null Uri clears both flags, not only the one for this request code, so both
                // images then have to be picked again.
                if(path == null){
                    isAvatarChoose = false;
                    isQualiChoose = false;
                }else if(compressImg != null){
                    if(requestCode ==Constant.AVATAR_CODE){
                        isAvatarChoose=true;
                        upIcon(Constant.AVATAR_CODE);
                    }else if(requestCode ==Constant.QUALIFICATION_CODE){
                        isQualiChoose = true;
                        upIcon(Constant.QUALIFICATION_CODE);
                    }
                }

            }else{
                // Any other request code falls through both branches and is ignored.
                if(requestCode == Constant.HOSPITAL_CODE||requestCode == Constant.DEPARTMENT_CODE){
                    if(requestCode==Constant.HOSPITAL_CODE){
                        // Each result carries a serialized DepHosTransfer; its name fills the
                        // field, and its name and id go into signInfo.
                        etHospital.setText(((DepHosTransfer) data.getSerializableExtra("cityPar")).getName());

                        signInfo.setHospitalNamae(((DepHosTransfer) data.getSerializableExtra("cityPar")).getName());
                        signInfo.setHospitalId(((DepHosTransfer) data.getSerializableExtra("cityPar")).getId());

                    }else{
                        etDepartment.setText(((DepHosTransfer) data.getSerializableExtra("departmentPar")).getName());

                        signInfo.setDepartmentNamae(((DepHosTransfer) data.getSerializableExtra("departmentPar")).getName());
                        signInfo.setDepartmentId(((DepHosTransfer) data.getSerializableExtra("departmentPar")).getId());

                    }
                }
            }
        }
    }

    // Uploads the compressed image; the server type is "1" for the avatar and "0" for the qualification.
    private void upIcon(final int type) {
        // Uses whatever path compressImg holds at the moment of the call and sends that file as
        // the multipart form field "file".
        File file = new File(compressImg);
        RequestBody body =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part =MultipartBody.Part.createFormData("file",file.getName(),body);
        int typeValue = (type==Constant.AVATAR_CODE?1:0);
        HttpHelper.getInstance().upIcon(part,typeValue+"").enqueue(new HTCallback<List<IconRep>>() {
            @Override

            public void setData(Response<BaseResponse<List<IconRep>>> response) {
                LogHelper.e("上传成功");


                // Takes the first entry of the returned list, so the response must hold at least
                // one; its base path is stored as the avatar or qualification image that sign()
                // sends.
                IconRep data = response.body().getData().get(0);
                if(type==Constant.AVATAR_CODE){//头像
                    signInfo.setAvatarImg(data.getBasePath());
                }else if(type==Constant.QUALIFICATION_CODE){
                    signInfo.setQualificationImg(data.getBasePath());

                }

            }

            @Override
            public void setErrorMessage(String error) {
                ToastUtils.Tip(error);
                // The image that failed to upload has to be picked again.
                if(type==Constant.AVATAR_CODE){
                    isAvatarChoose = false;
                }else if(type==Constant.QUALIFICATION_CODE){
                    isQualiChoose = false;
                }
            }
        });



    }

    /**
     * Resolves the content Uri to a file path, then writes the compressed image to compressPic.jpg
     * under the external cache directory, passing 30 to compressImage. The avatar and the
     * qualification share that one target path. The return value is compressImage's result, which
     * onActivityResult treats as no image when it is null.
     */
    private String compressImg(Uri uri) throws URISyntaxException {
        String filePath = PictureUtil.getPath(this, uri);
        String compressPath = FileUtils.getExternalCacheDir(HDApplication.getInstance())+"compressPic.jpg";
        return PictureUtil.compressImage(filePath, compressPath, 30);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(isFromLogin){
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }


    /**
     * Shows the loading view, sends the collected fields as one string map and hides the loading
     * view in both outcomes. profType is always "1", and any signInfo field never set goes in as
     * whatever its getter returns.
     */
    private void sign() {
        LoadingView.show(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", "");
        map.put("sign_type", "RSA");
        map.put("name", signInfo.getName());
        map.put("headImg", signInfo.getAvatarImg());
        map.put("profImg", signInfo.getQualificationImg());
        map.put("profType", "1");
        map.put("profId", signInfo.getJobTitleId());
        map.put("workyear", signInfo.getLengthOfEmployment());
        map.put("hospitalId", signInfo.getHospitalId());
        map.put("deptId", signInfo.getDepartmentId());
        map.put("cardjson", "");
        HttpHelper.getInstance().doctorSign(map).enqueue(new HTCallback<String>() {
            @Override
            public void setData(Response<BaseResponse<String>> response) {
                ToastUtils.Tip("申请签约成功");
                LoadingView.hide();
                LogHelper.e("签约成功");
                // Subscribers on the default EventBus learn of the completed sign-up through this
                // SignBean.
                EventBus.getDefault().post(new SignBean());

                // HDApplication's isFirst flag decides whether MainActivity is opened before this
                // screen closes.
                if (HDApplication.getInstance().isFirst) {
                    startActivity(new Intent(DoctorVerifyActivity.this, MainActivity.class));
                }
                finish();
            }

            @Override
            public void setErrorMessage(String error) {
                ToastUtils.Tip(error);
                LoadingView.hide();
            }
        });
    }

}
