/*
 * Lets a doctor edit and resubmit their certification details: name, hospital, department, job
 * title, years of practice and a qualification photo. Prefilled values come from a DoctorSignState
 * in the starting intent, and every choice is written into one shared CertifiChange that is sent
 * as the request body. Hospital and department come back from DepartmentHospitalActivity through
 * onActivityResult, and job title and years come from option pickers. The photo is picked from the
 * album after a storage permission check, then compressed and uploaded, and the returned path is
 * stored as the image field. Commit runs check() and sends the change request only if it passes.
 */
package com.misarix.healthdoctor_sy.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.misarix.healthdoctor_sy.bean.CertifiChange;
import com.misarix.healthdoctor_sy.bean.DepHosTransfer;
import com.misarix.healthdoctor_sy.bean.DoctorSignState;
import com.misarix.healthdoctor_sy.bean.DoctorTitle;
import com.misarix.healthdoctor_sy.bean.IconRep;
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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Response;

@RuntimePermissions
public class UpdateCertificateActivity extends BaseUiActivity {

    /**
     * Bound by UpdateCertificateActivity_ViewBinding when ButterKnife.bind runs in onCreate; null
     * until then.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_hospital)
    EditText etHospital;
    @BindView(R.id.et_department)
    EditText etDepartment;
    @BindView(R.id.et_job_title)
    EditText etJobTitle;
    @BindView(R.id.et_length_of_employment)
    EditText etLengthOfEmployment;
    @BindView(R.id.iv_qualification)
    ImageView ivQualification;

    /**
     * Title objects from the server, in the same order as jobTitleOptions; null until the title
     * request succeeds.
     */
    private List<DoctorTitle> doctorTitleList;
    /**
     * Request body for the change request; ids are kept as strings, and check() treats an empty
     * one as not chosen.
     */
    private CertifiChange certifiChange = new CertifiChange();

    @Override
    public void setTitle(TextView text) {
        text.setText("资质认证");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_certificate);
        signState = (DoctorSignState) getIntent().getSerializableExtra("DoctorSignState");
        // doctorTitleList and jobTitleOptions are filled only when this response arrives, in the
        // same order, so a picker index maps to the matching DoctorTitle.
        initJobTitleData();
        // Fills the fixed years-of-practice choices synchronously, so they exist before any picker
        // opens.
        initLengthOfEmploymentData();
        // Must run before initKnowData, which writes into the bound EditText fields.
        ButterKnife.bind(this);
        initKnowData();
    }

    /**
     * Copies the incoming sign state into the fields and into certifiChange, so an unchanged
     * submission keeps the current hospital, department, title and years; without a sign state
     * every field starts empty. Example: a workyear of 3 shows as "3年" and is stored as "3". The
     * photo is not prefilled, so check() still requires a new upload.
     */
    private void initKnowData() {
        try {
            if (signState != null) {
                etName.setText(signState.getName());
                etHospital.setText(signState.getHospital());
                certifiChange.setHospitalId("" + signState.getHospitalId());
                etDepartment.setText(signState.getDept());
                certifiChange.setDeptId("" + signState.getDeptId());
                etJobTitle.setText(signState.getProf());
                certifiChange.setProfId("" + signState.getProfId());
                etLengthOfEmployment.setText(signState.getWorkyear() + "年");
                certifiChange.setWorkyear("" + signState.getWorkyear());
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focuses the name field and asks for the soft keyboard each time the screen comes back to
        // the foreground.
        etName.setFocusable(true);
        etName.setFocusableInTouchMode(true);
        etName.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * One handler for all tappable rows and the commit button, chosen by view id; the binding
     * class routes every click here.
     */
    @OnClick({R.id.rl_hospital, R.id.rl_department, R.id.rl_job_title, R.id.rl_length_of_employment, R.id.rl_qualification, R.id.tv_commit})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_hospital:
                intent = new Intent(UpdateCertificateActivity.this, DepartmentHospitalActivity.class);
                intent.putExtra("from_where", "hospital");
                startActivityForResult(intent, Constant.HOSPITAL_CODE);
                break;
            case R.id.rl_department:
                intent = new Intent(UpdateCertificateActivity.this, DepartmentHospitalActivity.class);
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
                // Goes through the generated dispatcher so the album opens only once storage read
                // permission is held; the request code comes back to onActivityResult.
                UpdateCertificateActivityPermissionsDispatcher.JumpAlbumWithCheck(UpdateCertificateActivity.this, Constant.QUALIFICATION_CODE);
                break;
            case R.id.tv_commit:
                // Submission happens only when every required field is filled; check() also copies
                // the name and sets the profile type as side effects.
                if (check())
                    UpdateCertifi();
                break;
        }
    }

    /**
     * Shows the loading overlay for the request; on success it confirms and closes the screen, and
     * on error it shows the server message and stays open so the user can retry.
     */
    private void UpdateCertifi() {
        LoadingView.show(UpdateCertificateActivity.this);
        HttpHelper.getInstance().signChange(certifiChange).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setData(Response<BaseResponse<Boolean>> response) {
                ToastUtils.Tip("认证修改申请成功");
                LoadingView.hide();
                UpdateCertificateActivity.this.finish();
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                LoadingView.hide();
            }
        });

    }

    /**
     * Validates in screen order and stops at the first gap, showing a toast for what is missing.
     * The name is read from its field here, while the other values were stored when picked; the
     * image path is set only after a successful upload, so committing before the upload answers
     * fails this check.
     */
    private boolean check() {
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtils.Tip("请填写真实姓名");
            return false;
        } else {
            certifiChange.setName(etName.getText().toString());
        }
        if (TextUtils.isEmpty(certifiChange.getHospitalId())) {
            ToastUtils.Tip("请选择医院");
            return false;
        }
        if (TextUtils.isEmpty(certifiChange.getDeptId())) {
            ToastUtils.Tip("请选择科室");
            return false;
        }
        if (TextUtils.isEmpty(certifiChange.getProfId())) {
            ToastUtils.Tip("请选择职称");
            return false;
        }
        if (TextUtils.isEmpty(certifiChange.getWorkyear())) {
            ToastUtils.Tip("请选择从业年限");
            return false;
        }
        if (TextUtils.isEmpty(certifiChange.getProfImg())) {
            ToastUtils.Tip("请选择从业资质");
            return false;
        }
        // Fixed type marker, added only to requests that pass validation.
        certifiChange.setProfType("1");
        return true;
    }

    /**
     * 职称 选择器
     */
    private OptionsPickerView jobTitlePvOptions;

    /**
     * Builds a new picker on each tap. options1 indexes doctorTitleList, whose order matches
     * jobTitleOptions; before the titles have arrived a pick changes nothing.
     */
    private void jobTitleOptionsView() {
        jobTitlePvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (doctorTitleList == null || options1 > doctorTitleList.size() - 1) return;
                String text = doctorTitleList.get(options1).getName();
                etJobTitle.setText(text);
                certifiChange.setProfId("" + doctorTitleList.get(options1).getId());
            }
        })
                .build();
        jobTitlePvOptions.setPicker(jobTitleOptions);
        jobTitlePvOptions.show();
    }

    /**
     * Display names for the title picker; filled asynchronously, so opening the picker before the
     * response shows an empty list.
     */
    private List<String> jobTitleOptions = new ArrayList<>();

    private void initJobTitleData() {
        HttpHelper.getInstance().getDoctroTitle().enqueue(new HTCallback<List<DoctorTitle>>() {
            @Override
            public void setData(Response<BaseResponse<List<DoctorTitle>>> response) {
                // Replaces the list with the server data; names are appended to jobTitleOptions in
                // the same order, which keeps the indexes aligned.
                doctorTitleList = response.body().getData();

                for (DoctorTitle doctorTitle : doctorTitleList) {
                    jobTitleOptions.add(doctorTitle.getName());
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }

    /**
     * 从业年限选择器
     */
    private ArrayList<String> lengthOfEmploymentList;

    /**
     * Choices 0 through 20 years plus one open-ended entry, 22 items, each containing the 年
     * character that the picker callback cuts at.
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

    private OptionsPickerView lengthOfEmploymentPvOptions;

    private void lengthOfEmploymentOptionsView() {
        lengthOfEmploymentPvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Ignores indexes past the end of the list.
                if (options1 > lengthOfEmploymentList.size() - 1) return;
                String text = lengthOfEmploymentList.get(options1);
                etLengthOfEmployment.setText(text);
                //截取字符串，转为年数
                certifiChange.setWorkyear(text.substring(0, text.indexOf("年")));
            }
        })
                .build();
        lengthOfEmploymentPvOptions.setPicker(lengthOfEmploymentList);
        lengthOfEmploymentPvOptions.show();
    }


    /**
     * Sign state from the starting intent; read once in onCreate to prefill the form.
     */
    private DoctorSignState signState;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        // Cancelled picks and results without data are ignored, which leaves earlier choices
        // intact.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case Constant.HOSPITAL_CODE:
                    // The picker returns a DepHosTransfer under "cityPar" for a hospital and under
                    // "departmentPar" for a department; its id replaces the one in certifiChange.
                    etHospital.setText(((DepHosTransfer) data.getSerializableExtra("cityPar")).getName());
                    certifiChange.setHospitalId(((DepHosTransfer) data.getSerializableExtra("cityPar")).getId());
                    break;
                case Constant.DEPARTMENT_CODE:
                    etDepartment.setText(((DepHosTransfer) data.getSerializableExtra("departmentPar")).getName());
                    certifiChange.setDeptId(((DepHosTransfer) data.getSerializableExtra("departmentPar")).getId());
                    break;
                case Constant.QUALIFICATION_CODE:
                    // Shows the chosen image at once as a 65dp square, center-cropped preview,
                    // before compression and upload finish.
                    uri = data.getData();
                    //glide
                    Glide.with(UpdateCertificateActivity.this)
                            .load(uri)
                            .override(DensityUtils.dip2px(UpdateCertificateActivity.this, 65.0F), DensityUtils.dip2px(UpdateCertificateActivity.this, 65.0F))
                            .centerCrop()
                            .into(ivQualification);
                    try {
                        // Compression has to finish before the upload, because upIcon reads this
                        // path.
                        compressImg = compressImg(uri);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    upIcon(Constant.QUALIFICATION_CODE);
                    break;
            }
        }
    }


    /**
     * Opens the system picker for any image type; the selected item's Uri comes back with the
     * given request code.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void JumpAlbum(int request) {
        Intent getAlbum = new Intent(Intent.ACTION_PICK);
        getAlbum.setType("image/*");
        startActivityForResult(getAlbum, request);
    }


    /**
     * A plain denial and a permanent one both show the same storage permission message.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE})
    void onReadExternalStorageDenied() {
        openReadExternalStoragePermission();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE})
    void onReadExternalStorageNeverAskAgain() {
        openReadExternalStoragePermission();
    }

    private void openReadExternalStoragePermission() {
        ToastUtils.Tip(getResources().getString(R.string.read_write_external_storage));
    }


    /**
     * Resolves the content Uri to a file path and writes a compressed copy named compressPic.jpg
     * in the app's external cache directory, so each pick overwrites the previous copy; returns
     * the path that PictureUtil reports.
     */
    private String compressImg(Uri image) throws URISyntaxException {
        String file = PictureUtil.getPath(UpdateCertificateActivity.this, image);
        return PictureUtil.compressImage(file,
                FileUtils.getExternalCacheDir(HDApplication.getInstance())
                        + "compressPic.jpg", 30);
    }

    /**
     * 压缩后的资质图片路径
     */
    private String compressImg;

    /**
     * Uploads the compressed file as a multipart "file" part. The type is sent as a string: "1"
     * only when fromWhere equals Constant.AVATAR_CODE, and "0" otherwise.
     */
    private void upIcon(int fromWhere) {
        File file = new File(compressImg);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        int type = 0;

        if (fromWhere == Constant.AVATAR_CODE) {
            type = 1;
        }

        HttpHelper.getInstance().upIcon(part, "" + type).enqueue(new HTCallback<List<IconRep>>() {
            @Override
            public void setData(Response<BaseResponse<List<IconRep>>> response) {
                LogHelper.e("上传成功");

                // The server answers with a list; the first entry's base path becomes the image
                // that the commit check requires.
                List<IconRep> data = response.body().getData();
                IconRep iconRep = data.get(0);

                certifiChange.setProfImg(iconRep.getBasePath());
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }

}
