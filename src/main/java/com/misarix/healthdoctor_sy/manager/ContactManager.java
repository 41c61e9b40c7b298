/*
 * Syncs contacts, groups and group memberships from the server into a local ORMLite database
 * through ContactDataHelper, and answers queries from those tables. Refresh methods clear local
 * rows and enqueue HttpHelper requests. Their HTCallback handlers write the new rows, and some
 * paths post ContactChange on EventBus so screens reload. Query methods read only local tables,
 * catch every exception and return null on failure, so callers must handle null. Membership rows
 * link a stored ContactData to a stored GroupData, so users and groups need to be present before
 * updateGroupMember runs.
 */
package com.misarix.healthdoctor_sy.manager;

import com.misarix.healthdoctor_sy.HDApplication;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.ContactChange;
import com.misarix.healthdoctor_sy.bean.ContactData;
import com.misarix.healthdoctor_sy.bean.ContactUser;
import com.misarix.healthdoctor_sy.bean.GroupData;
import com.misarix.healthdoctor_sy.bean.GroupMember;
import com.misarix.healthdoctor_sy.bean.GroupMemberResponse;
import com.misarix.healthdoctor_sy.bean.GroupMessage;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.ContactDataHelper;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ContactManager {
    /**
     * The private constructor and the holder class below give lazy, thread-safe creation through
     * JVM class initialization.
     */
    private ContactManager() {}
    public static ContactManager getInstance() {
        return SingletonHolder.instance;
    }
    private static class SingletonHolder {
        private static ContactManager instance = new ContactManager();
    }
    public void refreshContact(){
        try {
            updateUser();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void updateUser(){
        HttpHelper.getInstance().getContactUser().enqueue(new HTCallback<List<ContactUser>>() {
            @Override
            public void setData(Response<BaseResponse<List<ContactUser>>> response) {
                /**
                 * 写入新数据之前先清除数据库中的旧数据
                 */
                try {
                    // Every stored user is removed before writing, so contacts missing from the
                    // response disappear locally.
                    ContactDataHelper.getHelper(HDApplication.getInstance()).getUserDao().delete(getUserList());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(response.body().getData()!=null&&response.body().getData().size()>0){
                    try {
                        Dao<ContactData,Integer> userDao = ContactDataHelper.getHelper(HDApplication.getInstance()).getUserDao();
                        Gson gson =new Gson();
                        // After a successful delete the table is empty, so the write always
                        // happens; it is skipped only when the delete failed and the stored count
                        // equals the response count, e.g. 5 stored and 5 returned.
                        if(!(getUserList().size()==response.body().getData().size())){
                            // An exception for any item ends the loop at the catch below, leaving
                            // earlier rows written and later ones not.
                            for(int i=0;i<response.body().getData().size();i++){
                                ContactData contactData =new ContactData();
                                contactData.setIcon(response.body().getData().get(i).getHeadImg());
                                // An empty userName falls back to nickName as the display name
                                // used by name searches.
                                if(!response.body().getData().get(i).getUserName().isEmpty()){
                                    contactData.setName(response.body().getData().get(i).getUserName());
                                }else {
                                    contactData.setName(response.body().getData().get(i).getNickName());
                                }
                                // Tags are stored as one JSON string, which is why the tag filters
                                // match substrings of that text with LIKE.
                                contactData.setTags(gson.toJson(response.body().getData().get(i).getTags()));
                                contactData.setEmId(response.body().getData().get(i).getEmchatName());
                                contactData.setGroupId(response.body().getData().get(i).getGroupId());
                                // Numeric ids are stored as strings by concatenating with "".
                                contactData.setId(response.body().getData().get(i).getAccountId()+"");
                                contactData.setMyuser(response.body().getData().get(i).getMyuser()+"");
                                contactData.setTeamId(response.body().getData().get(i).getTeamId()+"");
                                userDao.createOrUpdate(contactData);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Posted even when the response had no users or writing failed, so listeners
                // always reload after a successful request.
                EventBus.getDefault().post(new ContactChange());
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                /**
                 * 如果网络不正常，请求服务器时，需要清空数据库的数据
                 */
                try {
                    // On any error, network included, stored users are cleared, so the contact
                    // list stays empty until a later refresh succeeds; unlike the group path, no
                    // ContactChange is posted here.
                    ContactDataHelper.getHelper(HDApplication.getInstance()).getUserDao().delete(getUserList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public List<ContactData> getUserList(){
        try {
            return ContactDataHelper.getHelper(HDApplication.getInstance()).getUserDao().queryForAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    public List<ContactData> getUserListByKey(String key){
        try {
            QueryBuilder<ContactData, Integer> qb = ContactDataHelper.getHelper(HDApplication.getInstance()).getUserDao().queryBuilder();
            // The key is wrapped in % wildcards, e.g. "Wang" becomes "%Wang%"; % or _ inside the
            // key also act as wildcards.
            return qb.where().like("name", "%" + key + "%").query();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    public List<ContactData> getUserListByFilter(String tag1,String tag2){
        try {
            QueryBuilder<ContactData, Integer> qb = ContactDataHelper.getHelper(HDApplication.getInstance()).getUserDao().queryBuilder();
            // Both tags must appear somewhere in the JSON text, in any order; being substring
            // matches, "a" matches any tag containing "a".
            return qb.where().like("tags", "%" + tag1 + "%").and().like("tags", "%" + tag2 + "%").query();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    public List<ContactData> getUserListByFilter(String tag1){
        try {
            QueryBuilder<ContactData, Integer> qb = ContactDataHelper.getHelper(HDApplication.getInstance()).getUserDao().queryBuilder();
            return qb.where().like("tags", "%" + tag1 + "%").query();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Clears the locally stored groups and fetches them again.
     */
    public void refreshGroup(){
        try {
            // Groups are deleted before the request is sent, so they stay empty locally until a
            // response arrives, and remain empty if it fails.
            ContactDataHelper.getHelper(HDApplication.getInstance()).getGroupDao().delete(getGroupList());
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateGroup();
    }
    private void updateGroup(){
        HttpHelper.getInstance().getContactGroup().enqueue(new HTCallback<List<GroupData>>() {
            @Override
            public void setData(Response<BaseResponse<List<GroupData>>> response) {
                // The unbraced ifs nest, so ContactChange is posted only when at least one group
                // arrived; a null or empty list posts nothing.
                if(response.body().getData()!=null)
                if(response.body().getData().size()>0){
                    Dao<GroupData,Integer> groupDao = null;
                    try {
                        groupDao = ContactDataHelper.getHelper(HDApplication.getInstance()).getGroupDao();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    for(int i=0;i<response.body().getData().size();i++){
                        // Each group has its own catch, so one failed write does not stop the
                        // rest.
                        try {
                            groupDao.createOrUpdate(response.body().getData().get(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    EventBus.getDefault().post(new ContactChange());
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                // Failure still posts ContactChange so listeners reload the groups that
                // refreshGroup already cleared.
                EventBus.getDefault().post(new ContactChange());
            }
        });
    }
    public List<GroupData> getGroupList(){
        try {
            return ContactDataHelper.getHelper(HDApplication.getInstance()).getGroupDao().queryForAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public List<GroupData> getGroupListByKey(String key){
        try {
            QueryBuilder<GroupData, Integer> qb = ContactDataHelper.getHelper(HDApplication.getInstance()).getGroupDao().queryBuilder();
            return qb.where().like("name", "%" + key + "%").query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public boolean isOnGroup(ContactData user,long groupId){
        try {
            /**
             * 查询该人在群里
             * 这个查询是从数据库中
             */
            GroupData groupData = ContactDataHelper.getHelper(HDApplication.getInstance()).getGroupInfo(groupId+"");
            // The ContactData and GroupData objects are passed as the foreign values for the
            // user_id and group_id columns.
            QueryBuilder<GroupMember, Integer> qb = ContactDataHelper.getHelper(HDApplication.getInstance()).getGmDao().queryBuilder();
            Where<GroupMember, Integer> where = qb.where();
            where.eq("user_id", user);
            where.and();
            where.eq("group_id", groupData);
            // With zero rows the unbraced if skips to the final return false; with one or more
            // rows the result depends on the first one. The query runs twice.
            if(qb.query().size()>0)
            if(qb.query().get(0)!=null){
                return true;
            }else{
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    public GroupMember getGroupMember(ContactData user,long groupId){
        try {
            //查询用户在群中的信息
            GroupData groupData = ContactDataHelper.getHelper(HDApplication.getInstance()).getGroupInfo(groupId+"");
            QueryBuilder<GroupMember, Integer> qb = ContactDataHelper.getHelper(HDApplication.getInstance()).getGmDao().queryBuilder();
            Where<GroupMember, Integer> where = qb.where();
            where.eq("user_id", user);
            where.and();
            where.eq("group_id", groupData);
            List<GroupMember> list =qb.query();
            // With no match, get(0) throws, the catch prints it and null is returned.
            if(list.get(0)!=null){
                return  list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<ContactData> getOnGroupContact(long groupId){
        try {
            ContactDataHelper mContactDataHelper = ContactDataHelper.getHelper(HDApplication.getInstance());
            GroupData group = mContactDataHelper.getGroupInfo(groupId+"");
            // The group id is turned into a string for lookup, and the found GroupData, whatever
            // it is, goes to the helper.
            return mContactDataHelper.lookupUsersForProject(group);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public List<ContactData> getOnGroupContactbyKey(long groupId,String key){
        try {
            ContactDataHelper mContactDataHelper = ContactDataHelper.getHelper(HDApplication.getInstance());
            GroupData group = mContactDataHelper.getGroupInfo(groupId+"");
            return mContactDataHelper.lookupUsersForProjectKeyWord(group,key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 群成员改变
     * @param groupId 群组的id
     */
    public void refreshGroupMember(long groupId){
        try {
            ContactDataHelper mContactDataHelper = ContactDataHelper.getHelper(HDApplication.getInstance());
            GroupData group = mContactDataHelper.getGroupInfo(groupId+"");
            List<GroupMember> groupMemberList =mContactDataHelper.getGroupMemberList(group);
            // Delete and refetch share one try, so if the delete throws, updateGroupMember is not
            // called.
            mContactDataHelper.getGmDao().delete(groupMemberList);
            updateGroupMember(groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在退出登录的时候，需要清空本地所有群成员数据
     */
    public void deleteAllGroupMember(){
        try {
            ContactDataHelper mContactDataHelper = ContactDataHelper.getHelper(HDApplication.getInstance());
            // Reads membership rows for every group, not one group, so the delete empties the
            // whole table.
            List<GroupMember> groupMemberList =mContactDataHelper.getGmDao().queryForAll();
            mContactDataHelper.getGmDao().delete(groupMemberList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void updateGroupMember(long groupId){
        HttpHelper.getInstance().getGroupMember(groupId,0).enqueue(new HTCallback<List<GroupMemberResponse>>() {
            @Override
            public void setData(Response<BaseResponse<List<GroupMemberResponse>>> response) {
                if(response.body().getData()!=null)
                if(response.body().getData().size()>0){
                    ContactDataHelper mContactDataHelper = ContactDataHelper.getHelper(HDApplication.getInstance());
                    for(GroupMemberResponse res:response.body().getData()){
                        GroupMember groupMember =new GroupMember();
                        //设置群
                        groupMember.setGroup(mContactDataHelper.getGroupInfo(groupId+""));
                        //设置用户
                        groupMember.setUser(mContactDataHelper.getInfoById(res.getAccountId()+""));
                        //设置成员Id
                        groupMember.setMenberId(res.getMenberId());
                        //插入
                        mContactDataHelper.insertGm(groupMember);
                    }
                }
            }
            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }
    public List<ContactData> getGroupContactData(long groupId){
        // The helper is fetched outside the try, so a failure there is not caught by this method.
        ContactDataHelper helper =ContactDataHelper.getHelper(HDApplication.getInstance());
        try {
            return helper.lookupUsersForProject(helper.getGroupInfo(groupId+""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public List<GroupMessage> getGroupMessageData(long groupId){
        ContactDataHelper helper = ContactDataHelper.getHelper(HDApplication.getInstance());
        try {
            return helper.getMessageById(groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public void insertGroupMessage(GroupMessage groupMessage){
        ContactDataHelper helper = ContactDataHelper.getHelper(HDApplication.getInstance());
        try {
            // createOrUpdate lets the same message be saved again without a duplicate-key error.
            helper.getGroupMessageDao().createOrUpdate(groupMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
