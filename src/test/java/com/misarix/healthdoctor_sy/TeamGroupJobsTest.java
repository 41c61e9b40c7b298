/*
 * Exercises the team and patient-group screens reached from the contacts page, mostly by tapping
 * shown text the way a finger would instead of clicking view ids. tap gets its target from the two
 * find methods, which walk every window root newest first and each view tree last child first,
 * then climbs to the first clickable ancestor or list row. back, tapCell and slide cover what a
 * plain click does not: activity results, grid cells and pager animations. team and group open
 * detail screens straight from intents carrying the extras the list rows set. Assertions compare
 * screen() text, toasts, started intents, and data read from store() or through HttpHelper.
 */
package com.misarix.healthdoctor_sy;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.activity.GroupDetailActivity;
import com.misarix.healthdoctor_sy.activity.LoginActivity;
import com.misarix.healthdoctor_sy.activity.MainActivity;
import com.misarix.healthdoctor_sy.activity.TeamDetailActivity;
import com.misarix.healthdoctor_sy.manager.ContactManager;
import com.misarix.healthdoctor_sy.utils.ContactDataHelper;
import com.misarix.healthdoctor_sy.utils.HttpHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The h1200dp qualifier gives a tall screen, so long detail pages and lists are laid out far
 * enough down for find's visible-rect check and for tapCell's child lookup.
 */
@Config(qualifiers = "h1200dp")
public class TeamGroupJobsTest extends AppTestBase {

    /** Logs in and opens the team tab of the contacts page. */
    private static MainActivity teams() throws Exception {
        MainActivity main = loginMain();
        // The contacts tab must be showing before its tv_group tab can be clicked.
        click(main, R.id.tv_contact);
        click(main, R.id.tv_group);
        return main;
    }

    /** Taps a shown text as a finger would: the topmost clickable view or list row holding it (waits for it). */
    private static void tap(String text) {
        // A one-element array lets the lambda passed to until hand the found view back, since a
        // lambda cannot assign a local variable.
        View[] hit = new View[1];
        // The message names the text, which is how a test reports a screen that never shows it.
        assertTrue("not on screen: " + text, until(() -> (hit[0] = find(text)) != null));
        // Climbs from the text view toward the root; the first ancestor that is a list row without
        // its own listener, or has a click listener, gets the tap, and nothing is tapped if none
        // qualifies.
        for (View v = hit[0]; v.getParent() instanceof View; v = (View) v.getParent()) {
            // A row in an AdapterView is clicked through performItemClick so the list's item
            // listener runs; a row with its own OnClickListener is clicked directly by the check
            // below.
            if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                // The item id passed is the adapter's id for the row's position, as a real tap on
                // the row would pass.
                int p = list.getPositionForView(v);
                list.performItemClick(v, p, list.getItemIdAtPosition(p));
                break;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
        }
        // settle runs after every tap, even one that found nothing clickable.
        settle();
    }

    /**
     * Returns the match from the newest window that has one, so text in a dialog wins over the
     * same text in the activity below; null when no window shows it.
     */
    private static View find(String text) {
        String[] roots = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = roots.length - 1; i >= 0; i--) {
            View v = find(WindowManagerGlobal.getInstance().getRootView(roots[i]), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // An invisible or gone view hides its whole subtree, so nothing inside it can match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals needs the exact text, so "确定" does not match "确定(1)", and
        // getGlobalVisibleRect must report some part of the view on screen.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        // Children go from last to first, the one drawn on top first; a view that is not a
        // ViewGroup starts at -1 and skips the loop.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    private static void back(Activity caller, Activity done) {
        // The finished screen's own intent serves as the request intent, with its result code and
        // data, so the caller reacts as if the screen had returned.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        settle();
    }

    private static void tapCell(Activity activity, int grid, int fromEnd) {
        GridView gv = activity.findViewById(grid);
        // fromEnd counts back from the item count: with 5 items, fromEnd 1 gives position 4, the
        // last cell, and fromEnd 2 gives position 3.
        int p = gv.getCount() - fromEnd;
        // getChildAt uses the position as a child index, so the cells must be laid out from the
        // first one.
        gv.performItemClick(gv.getChildAt(p), p, gv.getItemIdAtPosition(p));
        settle();
    }

    /** Runs the pager's page slide to its end, frame by frame, as the display would. */
    private static void slide(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // 60 frames of 16 ms advance the main looper by 960 ms, and computeScroll after each frame
        // moves the pager's scroll one step, since no display draws frames here.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    private static TeamDetailActivity team(int id, boolean canEdit) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class);
        // The team ID is an int extra, while group passes a long ID.
        intent.putExtra("ID", id);
        intent.putExtra("ISCANEDIT", canEdit);
        return open(TeamDetailActivity.class, intent);
    }

    /** Logs in (which stores my patient groups) and opens one as ContactFragment's group row does. */
    private static GroupDetailActivity group(long id) throws Exception {
        loginMain();
        // The detail screen is opened only once ContactManager holds the two groups the login
        // loads.
        assertTrue(until(() -> ContactManager.getInstance().getGroupList().size() == 2));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class);
        intent.putExtra("ID", id);
        return open(GroupDetailActivity.class, intent);
    }

    /** The team tab lists the fixed rows, my created (pending too) and joined teams; no hospital, no teams. */
    @Test
    public void myTeams() throws Exception {
        MainActivity main = teams();
        // The whole tab is matched as one text dump, so row order and the counts before each
        // section must match exactly.
        assertTrue(until(() -> screen().contains("新的成员\n新的团队\n我创建的团队\n2个\n幸福社区家庭医生团队\n老年健康服务团队\n我加入的团队\n1个\n和平区慢病管理团队\n")));
        tap("老年健康服务团队");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // 103 is the created team still in review, which gets both ISAPPLY and ISCANEDIT; the
        // joined team 102 below gets neither.
        assertEquals(103, intent.getIntExtra("ID", 0));
        assertTrue(intent.getBooleanExtra("ISAPPLY", false) && intent.getBooleanExtra("ISCANEDIT", false));
        tap("和平区慢病管理团队");
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(102, intent.getIntExtra("ID", 0));
        assertFalse(intent.getBooleanExtra("ISAPPLY", false) || intent.getBooleanExtra("ISCANEDIT", false));

        Activity sign = login("doctor2", PASSWORD);
        // doctor2 lands on the signing screen, and skipping it leads to a main screen whose team
        // list must be empty.
        tap("跳过");
        main = (MainActivity) next(sign);
        click(main, R.id.tv_contact);
        click(main, R.id.tv_group);
        settle();
        assertEquals(0, ((ListView) main.findViewById(R.id.lv_group)).getCount());
    }

    /** Create a team: name, domain and intro (each required), then the doctors to invite. */
    @Test
    public void createTeam() throws Exception {
        MainActivity main = teams();
        click(main, R.id.iv_add);
        tap("创建团队");
        Activity create = next(main);
        // Each submit is refused for one missing field at a time: the name first, then the domain.
        tap("提交");
        assertEquals("请输入一个团队名称", toast());
        type(create, R.id.et_name, "社区康复团队");
        tap("提交");
        assertEquals("请输入团队擅长领域", toast());
        click(create, R.id.tv_good_at);
        Activity edit = next(create);
        type(edit, R.id.et_content, "术后康复");
        tap("保存");
        // The edit screens return their text as an activity result, so it must be handed back
        // before the next field is edited.
        back(create, edit);
        click(create, R.id.tv_info);
        edit = next(create);
        type(edit, R.id.et_content, "帮助居民术后康复。");
        tap("保存");
        back(create, edit);
        // "6/15" counts the six characters of the typed name against the limit of 15 shown.
        assertTrue(screen().contains("6/15\n擅长领域\n术后康复\n团队介绍\n帮助居民术后康复。\n"));
        tap("提交");
        Activity invite = next(create);
        // Confirming with no doctor picked leaves the invite screen open; one pick turns the
        // button into "确定(1)".
        tap("确定");
        assertFalse(invite.isFinishing());
        tap("刘强");
        tap("确定(1)");
        back(create, invite);
        assertTrue(until(() -> "创建成功，请等待审核".equals(toast())));
        // Handing the create screen's result to main makes the list show three created teams.
        back(main, create);
        assertTrue(until(() -> screen().contains("我创建的团队\n3个\n幸福社区家庭医生团队\n老年健康服务团队\n社区康复团队\n")));
    }

    /** All approved teams with their score and signed count; a row opens the team. */
    @Test
    public void allTeams() throws Exception {
        MainActivity main = teams();
        click(main, R.id.iv_add);
        tap("团队设置");
        Activity list = next(main);
        assertTrue(until(() -> screen().contains("医生团队\n幸福社区家庭医生团队\n7.5\n签约人数3\n")));
        tap("中医养生团队");
        next(list);
        assertTrue(until(() -> screen().contains("中医养生团队\n团队成员\n赵敏\n")));
    }

    /** A team's detail: members, domain, intro and satisfaction; a pending team shows its review banner. */
    @Test
    public void teamDetail() throws Exception {
        MainActivity main = teams();
        tap("幸福社区家庭医生团队");
        Activity detail = next(main);
        // Each member's name is followed by a hospital-and-title line; satisfaction shows 7.5 with
        // shares of 75.0% and 25.0%.
        assertTrue(until(() -> screen().contains("幸福社区家庭医生团队\n编辑\n团队成员\n王建国\n沈阳市第一人民医院 主治医师\n刘强\n"
                + "沈阳市第一人民医院 医师\n张丽华\n沈阳市第一人民医院 副主任医师\n擅长领域\n慢病管理、老年人健康\n团队介绍\n服务幸福社区居民的家庭医生团队。\n"
                + "满意度\n7.5\n满意\n75.0%\n不满意\n25.0%\n态度好  2\n")));
        tap("刘强");
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // Member ids are long extras, while TEAM_ID is an int.
        assertEquals(4L, intent.getLongExtra("ID", 0));
        assertEquals(101, intent.getIntExtra("TEAM_ID", 0));
        // The detail screen lacks this text, so find reaches it in the main window below.
        tap("老年健康服务团队");
        next(main);
        assertTrue(until(() -> screen().contains("团队资料审核中")));
    }

    /** Apply to join a team, then cancel the application (only after the dialog's 确认). */
    @Test
    public void applyAndCancel() throws Exception {
        loginMain();
        // Team 106, opened without edit rights, offers the sign-up action.
        team(106, false);
        tap("立即签约");
        assertTrue(until(() -> "申请成功".equals(toast())));
        tap("取消申请");
        // Cancelling the dialog must keep the application, so "取消申请" is still shown.
        tap("取消");
        assertTrue(screen().contains("取消申请"));
        tap("取消申请");
        tap("确认");
        assertTrue(until(() -> "取消申请成功".equals(toast())));
        assertTrue(until(() -> screen().contains("立即签约")));
    }

    /** Accept a team's invitation from the new-teams list, which then shows it joined. */
    @Test
    public void answerInvitation() throws Exception {
        MainActivity main = teams();
        tap("新的团队");
        Activity teams = next(main);
        tap("妇幼保健团队");
        Activity detail = next(teams);
        tap("接受邀请");
        assertTrue(until(() -> "操作成功".equals(toast())));
        assertTrue(until(() -> screen().contains("退出团队")));
        // onBackPressed finishes the detail screen, and its result is handed to the new-teams list
        // so the row shows the team as joined.
        detail.onBackPressed();
        back(teams, detail);
        assertTrue(until(() -> screen().contains("妇幼保健团队\n团队长：刘强\n已加入\n")));
    }

    /** Leave a team after confirming; my team list drops it. */
    @Test
    public void leaveTeam() throws Exception {
        MainActivity main = teams();
        tap("和平区慢病管理团队");
        Activity detail = next(main);
        tap("退出团队");
        tap("取消");
        // Cancel must leave the detail open; after the confirm, the screen finishes by the time
        // the toast shows.
        assertFalse(detail.isFinishing());
        tap("退出团队");
        tap("确认");
        assertTrue(until(() -> "退出团队成功".equals(toast())));
        assertTrue(detail.isFinishing());
        assertTrue(until(() -> !screen().contains("和平区慢病管理团队")));
    }

    /** Edit a team's name; an empty name is refused. */
    @Test
    public void editTeamInfo() throws Exception {
        loginMain();
        TeamDetailActivity detail = team(101, true);
        assertTrue(until(() -> screen().contains("慢病管理、老年人健康")));
        tap("编辑");
        Activity edit = next(detail);
        assertTrue(until(() -> screen().contains("幸福社区家庭医生团队\n10/15\n擅长领域\n慢病管理、老年人健康\n")));
        // An empty name is refused with the same toast as on the create screen.
        type(edit, R.id.et_name, "");
        tap("提交");
        assertEquals("请输入一个团队名称", toast());
        type(edit, R.id.et_name, "幸福社区健康团队");
        tap("提交");
        back(detail, edit);
        assertTrue(until(() -> "更新成功".equals(toast())));
        assertTrue(until(() -> screen().contains("幸福社区健康团队\n编辑\n")));
        // With the server stopped, a fresh detail screen for team 101 must start nothing when "编辑"
        // is tapped.
        server.stop();
        TeamDetailActivity failed = team(101, true);
        tap("编辑");
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    /** While the team is in review, a team's edit goes to its application, which stays in review. */
    @Test
    public void editPendingTeam() throws Exception {
        MainActivity main = teams();
        tap("老年健康服务团队");
        Activity detail = next(main);
        assertTrue(until(() -> screen().contains("老年病、康复")));
        tap("编辑");
        Activity edit = next(detail);
        type(edit, R.id.et_name, "老年康复服务团队");
        tap("提交");
        back(detail, edit);
        assertTrue(until(() -> "更新成功".equals(toast())));
        // Editing a team still in review keeps the review banner under its new name.
        assertTrue(until(() -> screen().contains("老年康复服务团队\n编辑\n团队资料审核中\n")));
    }

    /** Invite a doctor into my pending team by search; picking one twice is refused. */
    @Test
    public void inviteDoctors() throws Exception {
        MainActivity main = teams();
        tap("老年健康服务团队");
        Activity detail = next(main);
        assertTrue(until(() -> screen().contains("赵敏")));
        // fromEnd 1 taps the last cell of the member grid, which opens the invite screen.
        tapCell(detail, R.id.gv_doctor, 1);
        Activity invite = next(detail);
        ListView found = invite.findViewById(R.id.lv_search);
        // The invite screen starts with one pick already counted.
        assertTrue(until(() -> screen().contains("确定(1)")));
        type(invite, R.id.et_search, "张");
        type(invite, R.id.et_search, "");
        settle();
        // Clearing the search text must empty the result list.
        assertEquals(0, found.getAdapter().getCount());
        // The second stored doctor's atte is set to 2 before searching; the "李" search must then
        // find exactly one row.
        store().getAsJsonArray("doctors").get(1).getAsJsonObject().addProperty("atte", 2);
        // Focus goes back to the search box before each new query.
        invite.findViewById(R.id.et_search).requestFocus();
        type(invite, R.id.et_search, "李");
        assertTrue(until(() -> found.getAdapter().getCount() == 1));
        tap("李晓明");
        assertTrue(screen().contains("确定(1)"));
        invite.findViewById(R.id.et_search).requestFocus();
        type(invite, R.id.et_search, "张");
        assertTrue(until(() -> found.getAdapter().getCount() == 1));
        tap("张丽华");
        invite.findViewById(R.id.et_search).requestFocus();
        type(invite, R.id.et_search, "张");
        assertTrue(until(() -> found.getAdapter().getCount() == 1));
        tap("张丽华");
        // Picking the same doctor again is refused, and the count stays at 2.
        assertEquals("该医生已经选择", toast());
        tap("确定(2)");
        back(detail, invite);
        assertTrue(until(() -> screen().contains("团队成员\n王建国\n沈阳市第一人民医院 主治医师\n赵敏\n沈阳市和平区社区卫生服务中心 主任医师\n张丽华\n")));
    }

    /** For an approved team, the picks are invited into the team itself. */
    @Test
    public void inviteIntoApprovedTeam() throws Exception {
        loginMain();
        TeamDetailActivity detail = team(101, true);
        assertTrue(until(() -> screen().contains("张丽华")));
        tapCell(detail, R.id.gv_doctor, 1);
        Activity invite = next(detail);
        // For approved team 101 the invite screen starts with two picks, and confirming answers
        // with its own success toast.
        tap("确定(2)");
        back(detail, invite);
        assertTrue(until(() -> "邀请成功".equals(toast())));
    }

    /** Teams that invited me and teams I applied to, each opening the team. */
    @Test
    public void newTeams() throws Exception {
        MainActivity main = teams();
        tap("新的团队");
        Activity teams = next(main);
        assertTrue(until(() -> screen().contains("妇幼保健团队\n团队长：刘强\n待处理\n")));
        tap("我申请的");
        // Switching to the second tab animates the pager; slide runs the animation to its end so
        // the second page is visible to find.
        slide(teams);
        assertTrue(until(() -> screen().contains("康复护理团队\n团队长：陈静\n审核中\n")));
        tap("康复护理团队");
        Intent intent = shadowOf(teams).getNextStartedActivity();
        assertEquals(105, intent.getIntExtra("ID", 0));
        // For this applied team, ID and APPLYID both carry 105.
        assertEquals(105, intent.getIntExtra("APPLYID", 0));
    }

    /** Applications to my teams and the invitations I sent; an application opens the doctor to answer. */
    @Test
    public void newMembers() throws Exception {
        MainActivity main = teams();
        tap("新的成员");
        Activity members = next(main);
        assertTrue(until(() -> screen().contains("赵敏\n沈阳市和平区社区卫生服务中心 主任医师\n幸福社区家庭医生团队\n同意\n")));
        tap("赵敏");
        Intent intent = shadowOf(members).getNextStartedActivity();
        assertEquals(6L, intent.getLongExtra("ID", 0));
        assertEquals(101, intent.getIntExtra("TEAM_ID", 0));
        // APPLYID is a boolean extra here, unlike the int APPLYID from the new-teams list.
        assertTrue(intent.getBooleanExtra("APPLYID", false));
        tap("我邀请的");
        slide(members);
        assertTrue(until(() -> screen().contains("陈静\n沈阳市和平区社区卫生服务中心 护士\n幸福社区家庭医生团队\n待处理\n")));
        tap("陈静");
        assertTrue(shadowOf(members).getNextStartedActivity().getBooleanExtra("JUSTINVITE", false));
    }

    /** A member's detail with the leader's actions; offline, retrying asks to check the network. */
    @Test
    public void memberDetail() throws Exception {
        loginMain();
        TeamDetailActivity detail = team(101, true);
        ConnectivityManager network = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live network info is saved so it can be restored after a null active network makes
        // the app act offline.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        tap("刘强");
        next(detail);
        // Retrying while offline gives only the network toast; the same retry after the network is
        // restored loads the doctor.
        tap("网络异常，点击重试");
        assertEquals("请检查网络", toast());
        shadowOf(network).setActiveNetworkInfo(online);
        tap("网络异常，点击重试");
        assertTrue(until(() -> screen().contains("医生详情\n刘强\n沈阳市第一人民医院 全科 医师\n")));
        assertTrue(screen().contains("社区常见病\n个人简介\n全科医师，负责社区居民随访。\n移出团队\n转让团队长\n"));
        assertFalse(screen().contains("网络异常"));
    }

    /** Accept a doctor's application to my team; the list shows it agreed. */
    @Test
    public void answerApplication() throws Exception {
        MainActivity main = teams();
        tap("新的成员");
        Activity members = next(main);
        tap("赵敏");
        Activity doctor = next(members);
        assertTrue(until(() -> screen().contains("中医主任医师。")));
        // An applicant's detail must not offer the leader's remove action.
        assertFalse(screen().contains("移出团队"));
        tap("同意");
        assertTrue(until(() -> "处理成功".equals(toast())));
        back(members, doctor);
        assertTrue(until(() -> screen().contains("赵敏\n沈阳市和平区社区卫生服务中心 主任医师\n幸福社区家庭医生团队\n已同意\n")));
    }

    /** Remove a member after confirming; the team no longer shows them. */
    @Test
    public void removeMember() throws Exception {
        loginMain();
        TeamDetailActivity detail = team(101, true);
        tap("刘强");
        Activity doctor = next(detail);
        tap("移出团队");
        tap("取消");
        assertFalse(doctor.isFinishing());
        tap("移出团队");
        tap("确认");
        // Removal goes through only after the confirm; cancel keeps the doctor screen open.
        assertTrue(until(() -> "从团队移除成功".equals(toast())));
        back(detail, doctor);
        assertTrue(until(() -> !screen().contains("刘强")));
    }

    /** Hand the team over to a member after confirming; I may then leave it. */
    @Test
    public void handOverLeadership() throws Exception {
        loginMain();
        TeamDetailActivity detail = team(101, true);
        tap("张丽华");
        Activity doctor = next(detail);
        tap("转让团队长");
        tap("取消");
        assertFalse(doctor.isFinishing());
        tap("转让团队长");
        tap("确认");
        // After the hand-over the former leader is a plain member, so the team offers "退出团队".
        assertTrue(until(() -> "团队长交换完成".equals(toast())));
        back(detail, doctor);
        assertTrue(until(() -> screen().contains("退出团队")));
    }

    /** A patient group with its members; a new picture from the camera needs the permission and an SD card; a screen rebuilt meanwhile sends no picture it has not got. */
    @Test
    public void groupDetail() throws Exception {
        // Group 301 is passed as a long ID.
        GroupDetailActivity group = group(301);
        assertTrue(until(() -> screen().contains("高血压随访群\n更多\n点击头像更换群图片\n群名称\n高血压随访群\n群备注\n每周一测血压\n群成员\n孙桂兰\n周德福\n郑国庆\n群消息\n")));
        tap("孙桂兰");
        assertEquals(1001L, shadowOf(group).getNextStartedActivity().getLongExtra("ID", 0));
        click(group, R.id.iv_icon);
        tap("拍照");
        // The denied camera result is delivered by hand; CAMERA is then granted on the
        // application, so the next attempt passes the permission check and stops at the storage
        // check.
        group.onRequestPermissionsResult(4, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请开启拍照权限", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(group, R.id.iv_icon);
        tap("拍照");
        assertEquals(group.getString(R.string.sd_card_does_not_exist), toast());
        // Only with external storage mounted does the camera intent start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(group, R.id.iv_icon);
        tap("拍照");
        Intent capture = shadowOf(group).getNextStartedActivity();
        Uri uri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written where the capture Uri points: under image/ in external storage,
        // named by the Uri's last segment.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "image/" + uri.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, so the picture must come from the file written above.
        shadowOf(group).receiveResult(capture, Activity.RESULT_OK, null);
        // The stored head image becomes an upload/ path once the upload finishes.
        assertTrue(until(() -> ContactDataHelper.getHelper(group).getGroupInfo("301").getHeadImg().startsWith("upload/")));
        String head = ContactDataHelper.getHelper(group).getGroupInfo("301").getHeadImg();
        click(group, R.id.iv_icon);
        tap("拍照");
        capture = shadowOf(group).getNextStartedActivity();
        // A new instance built from the same intent receives the second capture, for which no file
        // was written, and the stored head image must stay as it was.
        GroupDetailActivity rebuilt = open(GroupDetailActivity.class, group.getIntent());
        shadowOf(rebuilt).receiveResult(capture, Activity.RESULT_OK, null);
        settle();
        assertEquals(head, ContactDataHelper.getHelper(rebuilt).getGroupInfo("301").getHeadImg());
    }

    /** Delete a group after confirming; the server no longer has it. */
    @Test
    public void deleteGroup() throws Exception {
        GroupDetailActivity group = group(301);
        tap("更多");
        // Deleting sits behind the "更多" menu and a confirm dialog; cancel must keep the screen
        // open.
        tap("删除该群");
        tap("取消");
        assertFalse(group.isFinishing());
        tap("更多");
        tap("删除该群");
        tap("确认");
        assertTrue(until(group::isFinishing));
        // The groups are fetched through HttpHelper with a synchronous execute; only one of the
        // two remains.
        assertEquals(1, HttpHelper.getInstance().getContactGroup().execute().body().getData().size());
    }

    /** Rename a group; an empty name is refused. */
    @Test
    public void renameGroup() throws Exception {
        GroupDetailActivity group = group(301);
        tap("群名称");
        Activity rename = next(group);
        // A lone space is refused as empty content.
        type(rename, R.id.et_content, " ");
        tap("保存");
        assertEquals("内容不能为空", toast());
        type(rename, R.id.et_content, "血压管理群");
        tap("保存");
        assertTrue(until(() -> "修改成功".equals(toast())));
        back(group, rename);
        assertTrue(until(() -> screen().contains("血压管理群")));
    }

    /** Add a resident to a group and remove another; none picked is refused. */
    @Test
    public void groupMembers() throws Exception {
        GroupDetailActivity group = group(301);
        assertTrue(until(() -> screen().contains("郑国庆")));
        // fromEnd 2 taps the second-to-last cell, which opens the add screen; fromEnd 1 below
        // opens the remove screen.
        tapCell(group, R.id.gv_member, 2);
        Activity add = next(group);
        assertTrue(until(() -> screen().contains("添加成员\n确定\n吴小红\n冯玉梅\n")));
        // Confirming with no resident picked is refused.
        tap("确定");
        assertEquals("请选择居民", toast());
        tap("冯玉梅");
        tap("确定");
        assertTrue(until(add::isFinishing));
        back(group, add);
        assertTrue(until(() -> screen().contains("群成员\n孙桂兰\n周德福\n郑国庆\n冯玉梅\n群消息\n")));
        tapCell(group, R.id.gv_member, 1);
        Activity remove = next(group);
        tap("周德福");
        tap("确定");
        assertTrue(until(remove::isFinishing));
        back(group, remove);
        assertTrue(until(() -> screen().contains("群成员\n孙桂兰\n郑国庆\n冯玉梅\n群消息\n")));
    }

    /** A group's messages. */
    @Test
    public void groupMessages() throws Exception {
        GroupDetailActivity group = group(301);
        tap("群消息");
        next(group);
        // Messages are listed newest first, each followed by its time.
        assertTrue(until(() -> screen().contains("群消息\n周五上午社区义诊。\n2024-03-15 08:00:00\n低盐饮食，每日食盐不超过5克。\n2024-03-13 08:00:00\n请大家本周一上报血压。\n")));
    }
}
