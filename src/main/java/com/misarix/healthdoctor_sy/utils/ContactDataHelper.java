/*
 * Keeps one SQLite database of contacts, groups, group members, group messages and doctors, and
 * answers lookups against it through ORMLite DAOs. Callers get the single shared helper from
 * getHelper, and the query methods then fetch each DAO lazily through the getDao-style accessors,
 * which cache it in a field. Lookup methods mostly catch errors and return null instead of
 * throwing. The two member-join lookups keep a prepared query that is built on first use and
 * reused, with its one argument replaced on every call.
 */
package com.misarix.healthdoctor_sy.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.misarix.healthdoctor_sy.bean.ContactData;
import com.misarix.healthdoctor_sy.bean.Doctor;
import com.misarix.healthdoctor_sy.bean.GroupData;
import com.misarix.healthdoctor_sy.bean.GroupMember;
import com.misarix.healthdoctor_sy.bean.GroupMessage;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * Open helper whose table set is the five entity classes created in onCreate. Every DAO and cached
 * query hangs off the one instance kept in the static field.
 */
public class ContactDataHelper extends OrmLiteSqliteOpenHelper {
    /**
     * The database file name passed to the open helper.
     */
    private static final String DATABASE_NAME = "sqlite-usergroup.db";
    /**
     * volatile so the double-checked locking in getHelper publishes a fully constructed helper to
     * other threads.
     */
    private static volatile ContactDataHelper instance;

    /**
     * DAO caches filled on first use by the getters. A null field means "not fetched yet", or a
     * failed fetch that will be retried on the next call.
     */
    private Dao<ContactData, Integer> userDao;
    private Dao<GroupData, Integer> groupDao;
    private Dao<GroupMember, Integer> groupMemberDao;
    private Dao<GroupMessage, Integer> groupMessageDao;
    private Dao<Doctor, Integer> doctorIntegerDao;


    /**
     * Any change here makes SQLite call onUpgrade on existing installs, which drops and recreates
     * every table.
     */
    private static final int DATABASE_VERSION = 6;

    /**
     * Built once by makePostsForUserQuery and reused, with argument 0 set to the user on each
     * lookupProjectsForUser call.
     */
    private PreparedQuery<GroupData> projectsForUserQuery = null;
    /**
     * Built once by makeUsersForProjectQuery, with argument 0 set to the group on each lookup
     * call.
     */
    private PreparedQuery<ContactData> usersForProjectQuery = null;


    /**
     * Private so instances only come from getHelper.
     */
    private ContactDataHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Called by the open helper when the database file is first created. An SQLException is
     * printed and swallowed, so a table that fails to create surfaces later as query errors.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            /**
             * 创建表
             */
            TableUtils.createTable(connectionSource, ContactData.class);
            TableUtils.createTable(connectionSource, GroupData.class);
            TableUtils.createTable(connectionSource, GroupMember.class);
            TableUtils.createTable(connectionSource, GroupMessage.class);
            TableUtils.createTable(connectionSource, Doctor.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops all five tables (the true flag ignores tables that are already missing) and rebuilds
     * them through onCreate, so every stored row is lost on any version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVer, int newVer) {
        try {
            /**
             * 删除表
             */
            TableUtils.dropTable(connectionSource, ContactData.class, true);
            TableUtils.dropTable(connectionSource, GroupData.class, true);
            TableUtils.dropTable(connectionSource, GroupMember.class, true);
            TableUtils.dropTable(connectionSource, GroupMessage.class, true);
            TableUtils.dropTable(connectionSource, Doctor.class, true);

            onCreate(sqLiteDatabase, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Double-checked singleton: only the first caller's context is used to build the helper, and
     * later contexts are ignored.
     */
    public static ContactDataHelper getHelper(Context context) {
        if (instance == null) {
            synchronized (ContactDataHelper.class) {
                if (instance == null) {
                    instance = new ContactDataHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * getDao's SQLException is caught here, so on failure this returns null instead of throwing
     * despite the throws clause. The same pattern holds for the four getters below.
     */
    public Dao<ContactData, Integer> getUserDao() throws SQLException {
        if (userDao == null) {
            try {
                userDao = getDao(ContactData.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return userDao;
    }

    public Dao<GroupData, Integer> getGroupDao() throws SQLException {
        if (groupDao == null) {
            try {
                groupDao = getDao(GroupData.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return groupDao;
    }

    public Dao<GroupMember, Integer> getGmDao() throws SQLException {
        if (groupMemberDao == null) {
            try {
                groupMemberDao = getDao(GroupMember.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return groupMemberDao;
    }

    public Dao<GroupMessage, Integer> getGroupMessageDao() throws SQLException {
        if (groupMessageDao == null) {
            try {
                groupMessageDao = getDao(GroupMessage.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return groupMessageDao;
    }

    public Dao<Doctor, Integer> getDoctorDao() throws SQLException {
        if (doctorIntegerDao == null) {
            try {
                doctorIntegerDao = getDao(Doctor.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return doctorIntegerDao;
    }


    // user表根据group_id查询相关记录并返回第一条
    public ContactData getInfoByGroupId(String groupId) {
        // Returns the first contact whose group_id equals groupId, or null when none match or the
        // query fails.
        try {
            if (userDao == null) {
                userDao = getUserDao();
            }
            QueryBuilder<ContactData, Integer> queryBuilder = userDao.queryBuilder();
            List<ContactData> itemList = queryBuilder.where().eq("group_id", groupId).query();
            if (itemList == null || itemList.size() <= 0) {
                return null;
            }
            queryBuilder = userDao.queryBuilder();
            return queryBuilder.where().eq("group_id", groupId).query().get(0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Looks the id up in the contact table first. If there is no hit, it builds a contact from the
     * first doctor with that em_id, copying name, image and username. If neither table matches it
     * falls through and returns null.
     */
    public ContactData getInfoByEm(String emId) {
        ContactData contactData = null;
        try {
            if (userDao == null) {
                userDao = getUserDao();
            }
            if (doctorIntegerDao == null) {
                doctorIntegerDao = getDoctorDao();
            }
            QueryBuilder<ContactData, Integer> queryBuilder = userDao.queryBuilder();
            QueryBuilder<Doctor, Integer> doctorQueryBuilder = doctorIntegerDao.queryBuilder();
            List<ContactData> itemList = queryBuilder.where().eq("em_id", emId).query();
            List<Doctor> doctorList = doctorQueryBuilder.where().eq("em_id", emId).query();
            if (itemList != null && itemList.size() > 0) {
                return userDao.queryBuilder().where().eq("em_id", emId).query().get(0);
            }else if (doctorList!=null&&doctorList.size()>0){
                Doctor doctor=doctorList.get(0);
                ContactData doctorContact=new ContactData();
                doctorContact.setName(doctor.getDoctorName());
                doctorContact.setIcon(doctor.getDoctorImg());
                doctorContact.setEmId(doctor.getUsername());
                return doctorContact;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return contactData;
    }


    // user表根据user_id查询相关记录并返回实体
    public ContactData getInfoById(String userId) {
        // get(0) on an empty result throws IndexOutOfBoundsException, which the catch turns into a
        // null return, so "no match" and "query failed" look the same to callers.
        try {
            if (userDao == null) {
                userDao = getUserDao();
            }
            QueryBuilder<ContactData, Integer> queryBuilder = userDao.queryBuilder();
            return queryBuilder.where().eq("user_id", userId).query().get(0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns every message in the group, possibly an empty list, or null if the query throws.
     */
    public List<GroupMessage> getMessageById(long group_id) {
        try {
            if (groupMessageDao == null) {
                groupMessageDao = getGroupMessageDao();
            }
            return groupMessageDao.queryBuilder().where().eq("group_id", group_id).query();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * First group row whose id column equals groupId, or null when there is no row or the query
     * fails.
     */
    public GroupData getGroupInfo(String groupId) {
        try {
            if (groupDao == null) {
                groupDao = getGroupDao();
            }
            return groupDao.queryBuilder().where().eq("id", groupId).query().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * createOrUpdate inserts the member or updates the row with the same id, so repeated calls
     * with one member do not add duplicates.
     */
    public void insertGm(GroupMember groupMember) {
        try {
            getGmDao().createOrUpdate(groupMember);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The GroupData object itself is the comparison value for the group_id column. Returns null on
     * any error.
     */
    public List<GroupMember> getGroupMemberList(GroupData group) {
        try {
            return getGmDao().queryBuilder().where().eq("group_id", group).query();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The cached prepared query is rebuilt only if null. Otherwise only its argument is swapped
     * for this user before it is run.
     */
    public List<GroupData> lookupProjectsForUser(ContactData user) throws SQLException {
        Dao<GroupData, Integer> projectDao = getGroupDao();
        if (projectsForUserQuery == null) {
            projectsForUserQuery = makePostsForUserQuery();
        }
        projectsForUserQuery.setArgumentHolderValue(0, user);
        return projectDao.query(projectsForUserQuery);
    }

    /**
     * Builds a subquery selecting group_id from member rows whose user_id matches the placeholder.
     * The outer query then keeps GroupData rows whose user_id is in that set.
     */
    private PreparedQuery<GroupData> makePostsForUserQuery() throws SQLException {
        Dao<GroupMember, Integer> gmDao = getGmDao();
        Dao<GroupData, Integer> postDao = getGroupDao();
        QueryBuilder<GroupMember, Integer> gmQuery = gmDao.queryBuilder();
        gmQuery.selectColumns("group_id");
        // The SelectArg has no value yet. It is filled later through setArgumentHolderValue(0,
        // ...).
        SelectArg userSelectArg = new SelectArg();
        gmQuery.where().eq("user_id", userSelectArg);
        QueryBuilder<GroupData, Integer> projectQuery = postDao.queryBuilder();
        projectQuery.where().in("user_id", gmQuery);
        return projectQuery.prepare();
    }

    /**
     * Runs the cached query from makeUsersForProjectQuery with the group bound to argument 0,
     * giving every contact who is a member of that group.
     */
    public List<ContactData> lookupUsersForProject(GroupData project) throws SQLException {
        Dao<ContactData, Integer> userDao = getUserDao();
        if (usersForProjectQuery == null) {
            usersForProjectQuery = makeUsersForProjectQuery();
        }
        usersForProjectQuery.setArgumentHolderValue(0, project);
        return userDao.query(usersForProjectQuery);
    }

    /**
     * Builds a fresh query each call instead of using the cached one. It returns contacts who are
     * members of the group and whose name contains the keyword.
     */
    public List<ContactData> lookupUsersForProjectKeyWord(GroupData project, String keyword) throws SQLException {
        Dao<ContactData, Integer> userDao = getUserDao();
        if (usersForProjectQuery == null) {
            usersForProjectQuery = makeUsersForProjectQuery();
        }
        usersForProjectQuery.setArgumentHolderValue(0, project);
        QueryBuilder<ContactData, Integer> projectQuery = userDao.queryBuilder();
        QueryBuilder<GroupMember, Integer> gmQuery = getGmDao().queryBuilder();
        gmQuery.selectColumns("user_id").where().eq("group_id", new SelectArg(project));
        // Wrapping the keyword in % makes LIKE match it anywhere in the name. Passing it through
        // SelectArg binds it as a parameter rather than splicing it into the SQL.
        projectQuery.where().in("user_id", gmQuery).and().like("name", new SelectArg("%" + keyword + "%"));
        return projectQuery.query();
    }

    /**
     * Subquery: user_id of member rows whose group_id equals the placeholder. Outer query:
     * contacts whose user_id appears in that subquery.
     */
    private PreparedQuery<ContactData> makeUsersForProjectQuery() throws SQLException {
        Dao<GroupMember, Integer> gmDao = getGmDao();
        Dao<ContactData, Integer> userDao = getUserDao();
        QueryBuilder<GroupMember, Integer> gmQuery = gmDao.queryBuilder();
        gmQuery.selectColumns("user_id");
        SelectArg postSelectArg = new SelectArg();
        gmQuery.where().eq("group_id", postSelectArg);
        QueryBuilder<ContactData, Integer> userQuery = userDao.queryBuilder();
        userQuery.where().in("user_id", gmQuery);
        return userQuery.prepare();
    }

    /**
     * Besides closing the connection, this clears the cached user, group and member DAOs so their
     * getters fetch them again after a reopen.
     */
    @Override
    public void close() {
        super.close();
        userDao = null;
        groupDao = null;
        groupMemberDao = null;
    }

}
