/*
 * Launch screen that chooses between a first-run guide carousel and a timed jump to login or the
 * main screen, and holds start-up work back until a licence dialog is accepted. onCreate builds
 * either the three-page guide banner or a Timer, then shows the licence popup until it is
 * accepted; after that init() runs. init() checks storage and phone-state permissions and either
 * requests them, continuing in onRequestPermissionsResult, or initializes the push SDK directly.
 * Both paths schedule navigation when the Timer exists and the guide is not showing, and location
 * permission is requested last with code 6.
 */
package com.misarix.healthdoctor_sy.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.manager.ContactManager;
import com.misarix.healthdoctor_sy.manager.LocationManager;
import com.misarix.healthdoctor_sy.manager.VersionManager;
import com.misarix.healthdoctor_sy.service.IntentService;
import com.misarix.healthdoctor_sy.service.PushService;
import com.misarix.healthdoctor_sy.utils.PermissionHelper;
import com.misarix.healthdoctor_sy.utils.PopWindowUtils;
import com.misarix.healthdoctor_sy.utils.SharedPreferenceHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.igexin.sdk.PushManager;
import com.stx.xhb.xbanner.XBanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is itself a PermissionHelper grant callback, and it is the grant passed to
 * PermissionHelper at the end of init().
 */
public class SplashActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionHelper.PermissionGrant {
    @Override
    public void onPermissionGranted(int requestCode) {
        // Only code 6, the location request from init(), starts location setup; any other code
        // shows a toast asking the user to enable location permission.
        switch (requestCode) {
            case 6:
                LocationManager.getInstance().startInit();
                break;
            default:
                ToastUtils.Tip("请开启定位权限");
                break;
        }
    }

    XBanner mXBanner;
    private List<Integer> imageViewList;
    View iv;
    /**
     * Created only when the guide is not shown; init() and onRequestPermissionsResult check it for
     * null, along with isFirst, before scheduling the jump, and onDestroy cancels it.
     */
    Timer timer;
    TimerTask task;
    View tv_sure;
    int currentPage;
    PopupWindow popupWindow;
    /**
     * True while the version guide is shown; in that case the confirm button leaves the screen,
     * not the Timer.
     */
    boolean isFirst =false;


    /**
     * Service class passed to the push SDK when it is initialized from the permission result.
     */
    private Class userPushService = PushService.class;

    /**
     * Grant callback that only shows a toast naming the permission for request codes 0 to 8 and
     * ignores any other code.
     */
    private PermissionHelper.PermissionGrant mPermissionGrant = new PermissionHelper.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 0:
                    Toast.makeText(SplashActivity.this, "Result Permission Grant CODE_RECORD_AUDIO", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(SplashActivity.this, "Result Permission Grant CODE_GET_ACCOUNTS", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(SplashActivity.this, "Result Permission Grant CODE_READ_PHONE_STATE", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(SplashActivity.this, "Result Permission Grant CODE_CALL_PHONE", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(SplashActivity.this, "Result Permission Grant CODE_CAMERA", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(SplashActivity.this, "Result Permission Grant CODE_ACCESS_FINE_LOCATION", Toast.LENGTH_SHORT).show();
                    break;
                case 6:
                    Toast.makeText(SplashActivity.this, "Result Permission Grant CODE_ACCESS_COARSE_LOCATION", Toast.LENGTH_SHORT).show();
                    break;
                case 7:
                    Toast.makeText(SplashActivity.this, "Result Permission Grant CODE_READ_EXTERNAL_STORAGE", Toast.LENGTH_SHORT).show();
                    break;
                case 8:
                    Toast.makeText(SplashActivity.this, "Result Permission Grant CODE_WRITE_EXTERNAL_STORAGE", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        iv = findViewById(R.id.iv);
        mXBanner = (XBanner) findViewById(R.id.banner_1);
        tv_sure = findViewById(R.id.tv_sure);
        // A first launch of this app version shows the guide carousel instead of the timed splash
        // image.
        if (VersionManager.getInstance().isFristToVersion(this)) {
            isFirst = true;
            initData();
            mXBanner.setData(imageViewList, null);
            // Each page's view is cast to ImageView and gets the drawable id at the same index of
            // imageViewList.
            mXBanner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ((ImageView) view).setImageResource(imageViewList.get(position));
                }
            });
            mXBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {

                    // Position 2 is the third and last guide image from initData, so the confirm
                    // button shows only there and hides again if the user swipes back.
                    if (position == 2) {
                        tv_sure.setVisibility(View.VISIBLE);
                    } else {
                        tv_sure.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            isFirst = false;
            task = new TimerTask() {

                @Override
                public void run() {
                    if (!AccountManager.getInstance().isLogin()) {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    }
                    finish();
                }
            };
            // The Timer is created here but not scheduled. Scheduling waits for init() or the
            // permission result, so navigation cannot happen before the licence is accepted.
            timer = new Timer();
            iv.setVisibility(View.VISIBLE);
        }
        // getFistApp stays false until the licence dialog's accept button stores true; until then
        // init() is deferred.
        if (!AccountManager.getInstance().getFistApp()){
            // Posting to the view delays the popup until the view is attached, because a
            // PopupWindow needs an attached view to show on.
            findViewById(R.id.iv).post(new Runnable() {
                @Override
                public void run() {
                    popWindowLicence();
                }
            });
        }else {
            init();
        }
        // A logged-in user's contacts are refreshed on every launch. Groups are refreshed too when
        // the cached user list is null or has size 0; a list with, say, 3 entries skips the group
        // refresh.
        if (AccountManager.getInstance().isLogin()) {
            ContactManager.getInstance().refreshContact();
            if (ContactManager.getInstance().getUserList() == null) {
                ContactManager.getInstance().refreshGroup();
            } else if (ContactManager.getInstance().getUserList() != null && ContactManager.getInstance().getUserList().size() == 0) {
                ContactManager.getInstance().refreshGroup();
            }

        }
        // Confirm button on the last guide page: it stores the current version code under
        // "version", opens login or the main screen depending on login state, and finishes the
        // splash.
        tv_sure.setOnClickListener((View v) -> {

            SharedPreferenceHelper.getInstance().setString("version", VersionManager.getInstance().getVersionCode(SplashActivity.this));

            if (!AccountManager.getInstance().isLogin()) {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }
            finish();
        });
    }

    /**
     * Runs only after the licence is accepted, either straight from onCreate or from the dialog's
     * accept button.
     */
    public void init(){
        PackageManager packageManager = this.getPackageManager();
        boolean HasStoragePermission = (packageManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        boolean HasPhoneStatePermission = (packageManager.checkPermission(Manifest.permission.READ_PHONE_STATE, this.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        // When permissions are missing, the flow goes to requestPermission, and the push SDK and
        // timed jump are set up in onRequestPermissionsResult; otherwise both happen here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !HasStoragePermission || !HasPhoneStatePermission) {
            requestPermission();
        } else {
            PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
            // Navigation is scheduled only when the Timer exists and the guide is not showing. The
            // delay here is 2000 ms, so with permissions already granted the splash closes after
            // two seconds.
            if (timer != null) {
                if (!isFirst) {
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (!AccountManager.getInstance().isLogin()) {
                                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                            } else {
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            }
                            finish();
                        }
                    }, 2000);
                }
            }
        }
        // This runs after both branches, so the push intent service is registered whether or not
        // permissions were missing.
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), IntentService.class);

        // 检测 so 库是否正确加载
        File file = new File(getApplicationInfo().nativeLibraryDir + File.separator + "libgetuiext2.so");
        // Logs whether the push SDK's native library file is present in the app's native library
        // directory.
        Log.e(TAG, "libgetuiext2.so exist = " + file.exists());

        // Asks for location permission with code 6; the grant comes back to onPermissionGranted
        // above, which starts location setup.
        PermissionHelper.requestPermission(this, 6, SplashActivity.this);
    }

    private void requestPermission() {
        // Requests storage, phone-state and coarse-location permissions together under
        // REQUEST_PERMISSION; the answer arrives in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        }, REQUEST_PERMISSION);
    }

    /**
     * Request code for the batch above; onRequestPermissionsResult passes any other code to the
     * superclass.
     */
    private static final int REQUEST_PERMISSION = 0;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            // Both branches initialize the push SDK with userPushService. Only the other branch
            // also logs a warning that some functions will not work.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
            } else {
                Log.e(TAG, "We highly recommend that you need to grant the special permissions before initializing the SDK, otherwise some "
                        + "functions will not work");
                PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
            }
            // Same scheduling rule as in init(), but with a 3000 ms delay once the permission
            // dialog has been answered.
            if (timer != null) {
                if (!isFirst) {
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (!AccountManager.getInstance().isLogin()) {
                                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                            } else {
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            }
                            finish();
                        }
                    }, 3000);
                }
            }


        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }



    /**
     * Fills imageViewList with the three guide drawable ids in display order; the page listener in
     * onCreate relies on index 2 being the last one.
     */
    private void initData() {
        int[] imgs = {R.mipmap.guide_one, R.mipmap.guide_two, R.mipmap.guide_three};
        imageViewList = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            imageViewList.add(imgs[i]);
        }

    }

    /**
     * Shows a full-screen licence popup built with PopWindowUtils.showPopWindowNotCanBack. Its
     * licence link opens the protocol screen, cancel dismisses it and finishes the splash, and
     * accept records the licence and continues with init().
     */
    private void popWindowLicence() {
        View contentView = View.inflate(this, R.layout.pop_licence, null);
        popupWindow = PopWindowUtils.showPopWindowNotCanBack(this, contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0);
        contentView.findViewById(R.id.tv_licence).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this,RegisterProtocolActivity.class));
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                finish();

            }
        });
        contentView.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The flag is stored before init(), so the next launch skips the dialog and calls
                // init() directly from onCreate.
                AccountManager.getInstance().setFistApp(true);
                init();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer drops a pending jump, so it cannot start another activity after
        // this one is destroyed. Dismissing the popup removes it along with the closing window.
        if (timer != null) {
            timer.cancel();
        }
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }
}
