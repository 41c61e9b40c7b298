/*
 * Shows one group's details and members and lets the user change them. The group id comes from the
 * ID extra. onCreate draws the header from the locally stored GroupData and fills the member grid
 * from the local database; when no members are found there, it fetches them from the server and
 * stores them locally. The avatar can be replaced from the camera or the gallery: the picture is
 * compressed and uploaded, then getGroupInfo(true) refetches the detail, saves it to the local
 * group record, redraws the header and posts ContactChange. The rename and remark editors both
 * return under request code 0x6 and trigger the same refetch, and a menu popup offers deletion
 * after a confirmation dialog.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.HDApplication;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.TeamMemberAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.ContactChange;
import com.misarix.healthdoctor_sy.bean.ContactData;
import com.misarix.healthdoctor_sy.bean.GroupData;
import com.misarix.healthdoctor_sy.bean.GroupDetail;
import com.misarix.healthdoctor_sy.bean.GroupMember;
import com.misarix.healthdoctor_sy.bean.GroupMemberResponse;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.ContactManager;
import com.misarix.healthdoctor_sy.utils.ContactDataHelper;
import com.misarix.healthdoctor_sy.utils.FileUtils;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ImageUtils;
import com.misarix.healthdoctor_sy.utils.PermissionHelper;
import com.misarix.healthdoctor_sy.utils.PictureUtil;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class GroupDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.gv_member)
    GridView gvMember;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * These views and the two popups are built in initPhotoWindow and initDeleteWindow, and this
     * activity is the click listener for all five views.
     */
    TextView tv_camera, tv_photo, tv_delete;
    View v_cancel, v_cancel2;
    PopupWindow window, deleteWindow;
    /**
     * This is 0 when the ID extra is absent.
     */
    long groupId;
    /**
     * Local copy of the group shown in the header; getGroupInfo(true) overwrites its image, name
     * and remark with the server's values before saving it.
     */
    GroupData groupData;
    ContactDataHelper helper;
    TeamMemberAdapter groupMemberAdapter;
    /**
     * File the camera writes to. It is set just before the camera is launched and read back in
     * onActivityResult.
     */
    protected File cameraFile;
    /**
     * Request codes 2 and 3 differ from MEMBER_UPDATE_REQUEST (1) and from the 0x6 used by the
     * rename and remark screens, so onActivityResult can tell every return apart.
     */
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    /**
     * Path of the most recently chosen picture, before compression.
     */
    String selectPhoto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        ButterKnife.bind(this);
        groupMemberAdapter = new TeamMemberAdapter(GroupDetailActivity.this);
        // A transparent selector hides the default highlight on tapped cells.
        gvMember.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvMember.setAdapter(groupMemberAdapter);
        groupId = getIntent().getLongExtra("ID", 0);
        helper = ContactDataHelper.getHelper(this);
        // The header is drawn from the local store first; getGroupInfo(false) makes no network
        // call.
        groupData = helper.getGroupInfo("" + groupId);
        getGroupInfo(false);
        getGroupMember();
        initPhotoWindow();
        initDeleteWindow();
        gvMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last two adapter cells are the placeholders appended by getGroupMember. The
                // last cell opens the member editor with METHOD false, the one before it opens the
                // editor with METHOD true, and any other cell opens that contact, using the row id
                // from the adapter. For example, with 3 members the count is 5: position 4 sends
                // METHOD false, position 3 sends METHOD true, and positions 0 to 2 open contacts.
                if (position == groupMemberAdapter.getCount() - 1) {
                    Intent intent = new Intent(GroupDetailActivity.this, UpdateGroupMemberActivity.class);
                    intent.putExtra("ID", groupId);
                    intent.putExtra("METHOD", false);
                    startActivityForResult(intent, MEMBER_UPDATE_REQUEST);
                } else if (position == groupMemberAdapter.getCount() - 2) {
                    Intent intent = new Intent(GroupDetailActivity.this, UpdateGroupMemberActivity.class);
                    intent.putExtra("ID", groupId);
                    intent.putExtra("METHOD", true);
                    startActivityForResult(intent, MEMBER_UPDATE_REQUEST);
                } else {
                    Intent intent = new Intent(GroupDetailActivity.this, ContactDetailActivity.class);
                    intent.putExtra("ID", id);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Request code for the member editor; its RESULT_OK return reloads the member grid.
     */
    public final int MEMBER_UPDATE_REQUEST = 0x1;

    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.iv_icon, R.id.rl_remark, R.id.rl_name, R.id.tv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                // Both popups fill the screen; tvMessage serves only as the parent view that
                // supplies the window token, and both offsets are zero.
                window.showAtLocation(tvMessage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                deleteWindow.showAtLocation(tvMessage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rl_name:
                // Rename and remark both use request code 0x6, and on RESULT_OK either one
                // refetches the group detail from the server.
                Intent renameIntent = new Intent(GroupDetailActivity.this, GroupRenameActivity.class);
                renameIntent.putExtra("ID", groupId);
                renameIntent.putExtra("DEFAULT_REMARK", tvGroupName.getText().toString());
                startActivityForResult(renameIntent, 0x6);
                break;
            case R.id.rl_remark:
                Intent remarkIntent = new Intent(GroupDetailActivity.this, ContactRemarkActivity.class);
                remarkIntent.putExtra("ID", groupId);
                remarkIntent.putExtra("ISGROUP", true);
                remarkIntent.putExtra("DEFAULT_REMARK", tvRemark.getText().toString());
                startActivityForResult(remarkIntent, 0x6);
                break;
            case R.id.tv_message:
                Intent intent = new Intent(GroupDetailActivity.this, GroupMessageActivity.class);
                intent.putExtra("ID", groupId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the full-screen avatar source chooser once, and every tap on the icon reuses it. The
     * semi-transparent dark background dims the screen behind it.
     */
    void initPhotoWindow() {
        View view = getLayoutInflater().inflate(R.layout.pop_window_select_icon_2, null);
        tv_photo = view.findViewById(R.id.tv_photo);
        tv_camera = view.findViewById(R.id.tv_camera);
        v_cancel = view.findViewById(R.id.v_cancel);
        tv_camera.setOnClickListener(this);
        tv_photo.setOnClickListener(this);
        v_cancel.setOnClickListener(this);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#A0000000")));
        window.setAnimationStyle(R.anim.head_in);
        window.setFocusable(true);
        window.setOutsideTouchable(false);
        window.update();
    }

    /**
     * Same setup as the photo chooser, but holding the delete entry and its cancel area.
     */
    void initDeleteWindow() {
        View view = getLayoutInflater().inflate(R.layout.pop_window_delete_group, null);
        tv_delete = view.findViewById(R.id.tv_delete);
        v_cancel2 = view.findViewById(R.id.v_cancel2);
        tv_delete.setOnClickListener(this);
        v_cancel2.setOnClickListener(this);
        deleteWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        deleteWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#A0000000")));
        deleteWindow.setAnimationStyle(R.anim.head_in);
        deleteWindow.setFocusable(true);
        deleteWindow.setOutsideTouchable(false);
        deleteWindow.update();
    }

    /**
     * Handles the views inside both popups; each path dismisses its popup before acting.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_cancel2:
                deleteWindow.dismiss();
                break;
            case R.id.tv_delete:
                deleteWindow.dismiss();
                showDeleteDialog();
                break;
            case R.id.tv_camera:
                window.dismiss();
                // Request code 4 is used only here. The callback opens the camera only when the
                // granted code is 4 and otherwise asks the user to enable the camera permission.
                PermissionHelper.requestPermission(GroupDetailActivity.this, 4, new PermissionHelper.PermissionGrant() {
                    @Override
                    public void onPermissionGranted(int requestCode) {
                        if (requestCode == 4) {
                            selectPicFromCamera();
                        } else {
                            ToastUtils.Tip("请开启拍照权限");
                        }
                    }
                });
                break;
            case R.id.tv_photo:
                window.dismiss();
                selectPicFromLocal();
                break;
            case R.id.v_cancel:
                window.dismiss();
                break;
        }
    }

    /**
     * Deletes the group on the server. Only when the response data is true does it close the
     * screen and ask ContactManager to refresh groups; a false result changes nothing on screen.
     */
    void deleteGroup() {
        HttpHelper.getInstance().deleteGroup(groupId)
                .enqueue(new HTCallback<Boolean>() {
                    @Override
                    public void setData(Response<BaseResponse<Boolean>> response) {
                        if (response.body().getData()) {
                            finish();
                            ContactManager.getInstance().refreshGroup();
                        }
                    }

                    @Override
                    public void setErrorMessage(String errorMessage) {
                        ToastUtils.Tip(errorMessage);
                    }
                });
    }

    /**
     * With false, the header is redrawn from the cached groupData. With true, the detail is
     * fetched, its head image, name and remark are copied into groupData, and the record is saved
     * through the group DAO; then the header is redrawn and ContactChange is posted so other
     * listeners can reload. If the DAO update throws, the redraw and the event are skipped and the
     * new values stay only in memory.
     */
    void getGroupInfo(final boolean refreshData) {
        if (!refreshData) {
            refreshInfoUi();
        } else {
            HttpHelper.getInstance().getGroupDetail(groupId).enqueue(new HTCallback<GroupDetail>() {
                @Override
                public void setData(Response<BaseResponse<GroupDetail>> response) {
                    groupData.setHeadImg(response.body().getData().getHeadImg());
                    groupData.setName(response.body().getData().getName());
                    groupData.setRemark(response.body().getData().getRemark());
                    try {
                        helper.getGroupDao().update(groupData);
                        refreshInfoUi();
                        EventBus.getDefault().post(new ContactChange());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void setErrorMessage(String errorMessage) {
                    ToastUtils.Tip(errorMessage);
                }
            });
        }
    }

    void refreshInfoUi() {
        // The avatar is loaded through the application context, not the activity.
        ImageUtils.getInstance().loadGroupCicle(HDApplication.getInstance(), groupData.getHeadImg(), ivIcon);
        tvRemark.setText(groupData.getRemark());
        tvTitle.setText(groupData.getName());
        // The name appears both in the title bar and in the name row.
        tvGroupName.setText(groupData.getName());
    }

    /**
     * Clears the grid, then reads the group's members from the local database. If there are any,
     * they are shown directly. Otherwise they are fetched from the server, each one is stored as a
     * GroupMember linking the group to the locally stored user, and the list is read back from the
     * database. On the local, server-success and server-error paths, two placeholder cells are
     * appended last for the click listener in onCreate.
     */
    void getGroupMember() {
        groupMemberAdapter.clearData();
        try {
            List<ContactData> data = helper.lookupUsersForProject(helper.getGroupInfo("" + groupId));
            if (data != null && data.size() > 0) {
                groupMemberAdapter.setData(data);
                ContactData contactData = new ContactData();
                // The same empty object is added twice; the click listener finds these cells by
                // position, not by content.
                groupMemberAdapter.addItem(contactData);
                groupMemberAdapter.addItem(contactData);
            } else {
                HttpHelper.getInstance().getGroupMember(groupId, 0).enqueue(new HTCallback<List<GroupMemberResponse>>() {
                    @Override
                    public void setData(Response<BaseResponse<List<GroupMemberResponse>>> response) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            helper = ContactDataHelper.getHelper(GroupDetailActivity.this);
                            for (GroupMemberResponse item : response.body().getData()) {
                                GroupMember groupMember = new GroupMember();
                                groupMember.setGroup(helper.getGroupInfo("" + groupId));
                                // Links the group to the user stored locally under the response's
                                // account id.
                                groupMember.setUser(helper.getInfoById("" + item.getAccountId()));
                                groupMember.setMenberId(item.getMenberId());
                                helper.insertGm(groupMember);
                            }
                            try {
                                groupMemberAdapter.setData(helper.lookupUsersForProject(helper.getGroupInfo("" + groupId)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The placeholders are appended even when the server returns no members,
                        // so an empty group still shows both action cells.
                        ContactData contactData = new ContactData();
                        groupMemberAdapter.addItem(contactData);
                        groupMemberAdapter.addItem(contactData);
                    }

                    @Override
                    public void setErrorMessage(String errorMessage) {
                        ToastUtils.Tip(errorMessage);
                        // The action cells are still added on error, so the member editor stays
                        // reachable.
                        ContactData contactData = new ContactData();
                        groupMemberAdapter.addItem(contactData);
                        groupMemberAdapter.addItem(contactData);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Needs external storage. It creates a file in the image path named from the current time in
     * milliseconds, such as group<millis>.jpg, and asks the camera app to write the photo there.
     */
    protected void selectPicFromCamera() {
        if (!EaseCommonUtils.isSdcardExist()) {
            Toast.makeText(GroupDetailActivity.this, R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }

        cameraFile = new File(PathUtil.getInstance().getImagePath(), "group" + System.currentTimeMillis() + ".jpg");
        if (cameraFile != null) {
            // Creates the image directory if it is missing, so the camera app has somewhere to
            // write the file.
            cameraFile.getParentFile().mkdirs();
            Uri uri;
            // From Android M on, a content URI is taken from the app's FileProvider, whose
            // authority is the package name plus ".provider"; earlier versions pass a plain file
            // URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".provider",
                        cameraFile);
            } else {
                uri = Uri.fromFile(cameraFile);
            }
            startActivityForResult(
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                            uri),
                    REQUEST_CODE_CAMERA);
        }
    }

    protected void selectPicFromLocal() {
        Intent intent;
        // Before KitKat the picker uses GET_CONTENT filtered to images; from KitKat it uses PICK
        // on external images. Either way the picked URI comes back in data under
        // REQUEST_CODE_LOCAL.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK returns are handled; a cancelled camera, picker or editor changes
        // nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                // If the capture file is absent (its name is lost when the screen was recreated),
                // nothing is uploaded.
                if (cameraFile != null && cameraFile.exists()) {
                    selectPhoto = cameraFile.getAbsolutePath();
                    compressAndUpload(selectPhoto);
                }
            } else if (requestCode == REQUEST_CODE_LOCAL) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        // A gallery pick shows the new avatar right away, before the upload; the
                        // camera path waits for the refetch that follows a successful upload.
                        ImageUtils.getInstance().loadSDLocalCicle(this, selectedImage, ivIcon);
                        try {
                            // Turns the content URI into a file path. If this throws, the error is
                            // only logged and nothing is uploaded, though the icon already shows
                            // the picture.
                            selectPhoto = PictureUtil.getPath(this, selectedImage);
                            compressAndUpload(selectPhoto);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (requestCode == MEMBER_UPDATE_REQUEST) {
                //更新群成员
                getGroupMember();
            } else if (requestCode == 0x6) {
                getGroupInfo(true);
            }
        }
    }

    /**
     * Compresses to a fixed compressPic.jpg in the external cache directory, so each upload
     * overwrites the previous compressed copy. If no compressed file exists afterwards, the
     * original file is uploaded instead.
     */
    void compressAndUpload(String filePath) {

        String path = FileUtils.getExternalCacheDir(HDApplication.getInstance()) + "compressPic.jpg";
        String compressPath = PictureUtil.compressImage(filePath, path, 30);
        File file = new File(compressPath);
        if (file.exists()) {
            uploadFile(file);
        } else {
            uploadFile(new File(filePath));
        }
    }

    /**
     * Sends the file in the multipart form field "file" under its own name. On a true result the
     * group detail is refetched, so the header picks up the image now stored on the server.
     */
    public void uploadFile(File file) {
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
        HttpHelper.getInstance().updateGroup(photo, groupId)
                .enqueue(new HTCallback<Boolean>() {
                    @Override
                    public void setData(Response<BaseResponse<Boolean>> response) {
                        if (response.body().getData()) {
                            getGroupInfo(true);
                        }
                    }

                    @Override
                    public void setErrorMessage(String errorMessage) {
                        ToastUtils.Tip(errorMessage);
                    }
                });
    }

    /**
     * Asks for confirmation before deleting: the positive button runs deleteGroup and then
     * dismisses, and the negative button only dismisses.
     */
    void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteGroup();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }
}
