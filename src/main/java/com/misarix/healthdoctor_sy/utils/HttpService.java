/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps to one endpoint path
 * relative to the configured base URL. Its annotations choose whether arguments travel as query
 * parameters, form fields, path segments or multipart parts. Every method returns an unstarted
 * Call whose body is converted into a BaseResponse wrapper typed to that endpoint's payload.
 * Nothing here holds state, so any ordering between calls comes from the server side, not from
 * this interface.
 */
package com.misarix.healthdoctor_sy.utils;

import com.misarix.healthdoctor_sy.bean.Account;
import com.misarix.healthdoctor_sy.bean.AccountItem;
import com.misarix.healthdoctor_sy.bean.AnnounceRep;
import com.misarix.healthdoctor_sy.bean.ApplyItem;
import com.misarix.healthdoctor_sy.bean.ApplyTeamDetail;
import com.misarix.healthdoctor_sy.bean.BalanceDetail;
import com.misarix.healthdoctor_sy.bean.BankInfo;
import com.misarix.healthdoctor_sy.bean.BannerRep;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.BodyComposition;
import com.misarix.healthdoctor_sy.bean.ChatNotify;
import com.misarix.healthdoctor_sy.bean.CitiesRep;
import com.misarix.healthdoctor_sy.bean.CommonHealthData;
import com.misarix.healthdoctor_sy.bean.CommonHistroyReponse;
import com.misarix.healthdoctor_sy.bean.ContactUser;
import com.misarix.healthdoctor_sy.bean.DepartmentRep;
import com.misarix.healthdoctor_sy.bean.DoctorEvaluate;
import com.misarix.healthdoctor_sy.bean.DoctorEvaluation;
import com.misarix.healthdoctor_sy.bean.DoctorInfo;
import com.misarix.healthdoctor_sy.bean.DoctorJuggeInfo;
import com.misarix.healthdoctor_sy.bean.DoctorSignState;
import com.misarix.healthdoctor_sy.bean.DoctorTitle;
import com.misarix.healthdoctor_sy.bean.EmInfo;
import com.misarix.healthdoctor_sy.bean.GroupData;
import com.misarix.healthdoctor_sy.bean.GroupDetail;
import com.misarix.healthdoctor_sy.bean.GroupInfo;
import com.misarix.healthdoctor_sy.bean.GroupMemberResponse;
import com.misarix.healthdoctor_sy.bean.GroupMessage;
import com.misarix.healthdoctor_sy.bean.HealthAssess;
import com.misarix.healthdoctor_sy.bean.HealthIndex;
import com.misarix.healthdoctor_sy.bean.HealthInfo;
import com.misarix.healthdoctor_sy.bean.HospitalRep;
import com.misarix.healthdoctor_sy.bean.IconRep;
import com.misarix.healthdoctor_sy.bean.LoginInfo;
import com.misarix.healthdoctor_sy.bean.NewMember;
import com.misarix.healthdoctor_sy.bean.NewTeam;
import com.misarix.healthdoctor_sy.bean.PatientInformation;
import com.misarix.healthdoctor_sy.bean.PrescriptionApplyDetail;
import com.misarix.healthdoctor_sy.bean.PrescriptionApplyInfo;
import com.misarix.healthdoctor_sy.bean.PrescriptionDetail;
import com.misarix.healthdoctor_sy.bean.PrescriptionDetailList;
import com.misarix.healthdoctor_sy.bean.PrescriptionStatus;
import com.misarix.healthdoctor_sy.bean.ProgrammeListRep;
import com.misarix.healthdoctor_sy.bean.RecordItem;
import com.misarix.healthdoctor_sy.bean.SignTotal;
import com.misarix.healthdoctor_sy.bean.SuifangRecord;
import com.misarix.healthdoctor_sy.bean.SystemMessageItem;
import com.misarix.healthdoctor_sy.bean.TeamDetail;
import com.misarix.healthdoctor_sy.bean.TeamDoctorIcon;
import com.misarix.healthdoctor_sy.bean.TeamListBean;
import com.misarix.healthdoctor_sy.bean.TeamListInfo;
import com.misarix.healthdoctor_sy.bean.UserBaseDetail;
import com.misarix.healthdoctor_sy.bean.UserInfo;
import com.misarix.healthdoctor_sy.bean.Version;
import com.misarix.healthdoctor_sy.bean.Wallet;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation of this interface at runtime. Each returned Call runs only
 * once through execute() or enqueue(); retrying needs clone() or a fresh method call. Several
 * endpoints appear twice with different result types, because the payload class is fixed per
 * method rather than per path.
 */
public interface HttpService {

    //获取短信接口
    @POST("sendmsg")
    Call<BaseResponse<String>> getIdentifyCode2(@QueryMap Map<String, String> map);
    @FormUrlEncoded
    @POST("doctor/app/reg")
    Call<BaseResponse<Boolean>> register(@Field("origin") String origin, @Field("mcode") String mcode, @Field("loginName") String loginName, @Field("loginPwd") String loginPwd);

    @POST("doctor/bind/phone")
    Call<BaseResponse<Boolean>> bindPhone(@Query("phone") String phone, @Query("mcode") String mcode);
    //登录
    @FormUrlEncoded
    @POST("doctor/app/login")
    Call<BaseResponse<LoginInfo>> nlogin(@Field("origin") String origin, @Field("loginName") String loginName, @Field("loginPwd") String loginPwd, @Field("cid") String cid);

    //退出
    @POST("doctor/app/loginout")
    Call<BaseResponse<Boolean>> logout();

    //忘记密码
    @FormUrlEncoded
    @POST("doctor/app/rstpwd")
    Call<BaseResponse> changePassword(@Field("phone") String phone, @Field("mcode") String mcode, @Field("newpwd") String newpwd);

    //获取个人信息
    @GET("doctor/app/info")
    Call<BaseResponse<Account>> getDoctorInfo();

    //修改个人信息
    @POST("doctor/updatedetail")
    Call<BaseResponse<String>> modifyUserInfo(@QueryMap Map<String, String> map);

    //按条件获取签约用户
    @GET("account/sign/list")
    Call<BaseResponse<List<ContactUser>>> getFilterContactUser(@QueryMap Map<String, String> map);

    //获取所有的签约用户
    @GET("account/sign/list")
    Call<BaseResponse<List<ContactUser>>> getContactUser();

    //获取用户签约基本信息
    @GET("account/detail")
    Call<BaseResponse<UserBaseDetail>> getUserDetail(@Query("accountId") String accountId);

    //获取签约信息
    @GET("sign/apply/detail")
    Call<BaseResponse<UserInfo>> getNewUserInfo(@QueryMap Map<String, String> map);

    /**
     * Hits the same account/detail path as getUserDetail, but takes a free-form parameter map and
     * decodes the payload as UserInfo instead of UserBaseDetail. Retrofit rejects a null key or
     * null value in the map with an IllegalArgumentException before any request is sent.
     */
    @GET("account/detail")
    Call<BaseResponse<UserInfo>> getUserInfo(@QueryMap Map<String, String> map);

    //申请列表总数
    @GET("census/sign_total")
    Call<BaseResponse<SignTotal>> getSignTotal();

    //申请列表
    @GET("sign/state/list")
    Call<BaseResponse<List<ApplyItem>>> getApplyList(@Query("state") Integer state);

    //申请签约
    @POST("doctor/sign/join")
    Call<BaseResponse<String>> doctorSign(@QueryMap Map<String, String> map);

    //获取所有科室
    @GET("hospital/depts")
    Call<BaseResponse<List<DepartmentRep>>> getDepartment(@QueryMap Map<String, String> map);

    //获取所有银行
    @GET("res/banks")
    Call<BaseResponse<List<BankInfo>>> getBankList();

    //获取所有职称
    @GET("hospital/prof")
    Call<BaseResponse<List<DoctorTitle>>> getDoctroTitle();

    //获取城市
    @GET("res/citys")
    Call<BaseResponse<List<CitiesRep>>> getCity(@QueryMap Map<String, String> map);

    //获取所有医院
    @GET("hospital/search")
    Call<BaseResponse<List<HospitalRep>>> getAreaHospital(@QueryMap Map<String, String> map);

    //获取所有可用签约方案
    @GET("health/report/group")
    Call<BaseResponse<List<ProgrammeListRep>>> getProgrammeList(@QueryMap Map<String, String> map);

    //上传图片
    @Multipart
    @POST("doupload/upload")
    Call<BaseResponse<List<IconRep>>> upIcon(@Part MultipartBody.Part file, @Query("origin") String origin, @Query("type") String type);

    //修改头像
    @Multipart
    @POST("doctor/headImg")
    Call<BaseResponse<String>> modifyUserIcon(@Part MultipartBody.Part file, @Query("origin") String origin, @Query("type") String type);

    //获取所有Banner
    @GET("index/getList")
    Call<BaseResponse<List<BannerRep>>> getBannerInfo(@Query("type") int type);

    //获取所有公告
    @GET("wjw/index")
    Call<BaseResponse<List<AnnounceRep>>> getAnnounce();

    //获取更多公告
    @GET("wjw/list")
    Call<BaseResponse<List<AnnounceRep>>> getAnnounceMore();

    //账户信息
    @GET("doctor/capital/info")
    Call<BaseResponse<Wallet>> getWalletInfo();

    //银行卡列表
    @GET("doctor/capital/cards")
    Call<BaseResponse<List<AccountItem>>> getCardList();

    //账户流水
    @GET("doctor/capital/detail")
    Call<BaseResponse<List<BalanceDetail>>> getCapitalList();

    //默认转出
    @GET("doctor/capital/outcard")
    Call<BaseResponse<AccountItem>> getDefaultCard();

    //设置默认转出
    @POST("doctor/capital/deout")
    Call<BaseResponse<Boolean>> setCapitalDefault(@Query("cardId") long cardId, @Query("type") int type);

    //提现
    @POST("doctor/capital/withdraw.sg")
    Call<BaseResponse<Boolean>> submitWithDraw(@QueryMap Map<String, String> map);

    //获取医生的状态签约状态
    @GET("doctor/sign/state")
    Call<BaseResponse<DoctorSignState>> getDoctorSignState();

    //获取医生的签约状态
    @GET("doctor/sign/atte")
    Call<BaseResponse<Integer>> getDoctorSignStatus();

    //获取医生的所有评价
    @GET("doctor/judge/info")
    Call<BaseResponse<DoctorEvaluation>> getDoctorEvaluation();

    //获取医生评价信息
    @GET("doctor/jugge/info")
    Call<BaseResponse<DoctorJuggeInfo>> getDoctorJuggeInfo();

    //获取评价列表
    @GET("doctor/jugge/list")
    Call<BaseResponse<List<DoctorEvaluate>>> getDoctorEvaluate(@QueryMap Map<String, String> map);

    //按分类获取系统消息
    @GET("doctor/inmess")
    Call<BaseResponse<List<SystemMessageItem>>> getSystemMessage(@Query("classify") int classify, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取首条系统消息
    @GET("doctor/inmess/first")
    Call<BaseResponse<List<SystemMessageItem>>> getFirstSystemMessage();

    //应答签约申请
    @POST("sign/answer")
    Call<BaseResponse<Boolean>> answerSign(@Query("state") int state, @Query("accountId") long accountId, @Query("teamId") long teamId);

    //获取群成员
    @GET("group/gmlist")
    Call<BaseResponse<List<GroupMemberResponse>>> getGroupMember(@Query("groupId") long groupId, @Query("type") int type);

    /**
     * Looks up one chat group by its numeric id. The result carries a single GroupDetail rather
     * than a list.
     */
    @GET("group/groupdetail")
    Call<BaseResponse<GroupDetail>> getGroupDetail(@Query("groupId") long groupId);

    //获取群消息
    @GET("group/groupmsgdetail")
    Call<BaseResponse<List<GroupMessage>>> getGroupMessage(@Query("groupId") long groupId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //添加群成员
    @POST("group/addgroupmenber")
    Call<BaseResponse<Boolean>> addGroupMember(@Query("groupId") long groupId, @Query("accountIds") String accountIds);

    //删除群成员
    @GET("group/deletegroupmenber")
    Call<BaseResponse<Boolean>> deleteGroupMember(@Query("groupId") long groupId, @Query("menberIds") String menberIds);

    //删除群
    @GET("group/delete")
    Call<BaseResponse<Boolean>> deleteGroupMessage(@Query("groupId") long groupId);

    /**
     * Takes no arguments, so the GET carries no query string of its own. The payload is the full
     * list of GroupData entries.
     */
    @GET("group/grouplist")
    Call<BaseResponse<List<GroupData>>> getContactGroup();

    //确认退签
    @POST("sign/answer/signoff")
    Call<BaseResponse<Boolean>> applyUnSignSure(@Query("teamId") int teamId, @Query("accountId") int accountId);

    //提交建议
    @POST("feedback/save")
    Call<BaseResponse> suggestCommit(@Query("origen") String origen, @Query("title") String title, @Query("content") String content);

    //获取未处理数量
    @GET("health/report/nosend")
    Call<BaseResponse<String>> getUnresolvedNum();

    //获取某位用户的随访记录
    @GET("suifang/list")
    Call<BaseResponse<List<SuifangRecord>>> getSuifangList(@Query("accountId") int accountId);

    //提交健康指导意见
    @POST("health/report/back")
    Call<BaseResponse<String>> submitGuidanceOpinion(@Query("reportId") String reportId, @Query("content") String content);

    //标记为已阅状态
    @POST("health/report/see")
    Call<BaseResponse<Boolean>> upDataState(@Query("reportId") String reportId);

    //添加服务量
    @GET("task/answer")
    Call<BaseResponse> addServiceNum();

    //创建团队
    @POST("teamApply")
    Call<BaseResponse<Boolean>> createTeam(@Query("name") String name, @Query("desc") String desc, @Query("domain") String domain, @Query("member") String member);

    //修改签约资料
    @POST("doctor/sign/change")
    Call<BaseResponse<Boolean>> signChange(@Query("name") String name,
                                           @Query("profImg") String profImg,
                                           @Query("profType") String profType,
                                           @Query("profId") String profId,
                                           @Query("hospitalId") String hospitalId,
                                           @Query("deptId") String deptId,
                                           @Query("workyear") String workyear);

    /**
     * Unlike getTeamList below, this returns one TeamListBean object, not a list, and sends no
     * parameters.
     */
    @GET("team/list")
    Call<BaseResponse<TeamListBean>> getOwnTeamList();

    /**
     * Every map entry becomes a query parameter, so filtering or paging keys are whatever the
     * caller puts in the map.
     */
    @GET("team/teamlist")
    Call<BaseResponse<List<TeamListInfo>>> getTeamList(@QueryMap Map<String, String> map);

    /**
     * teamId is sent as the int query value. The response holds a single TeamDetail.
     */
    @GET("team/detail")
    Call<BaseResponse<TeamDetail>> getTeamInfo(@Query("teamId") int teamId);

    /**
     * Retrofit substitutes id into the {id} segment, so id 7 becomes teamApply/7. The map's
     * entries are appended as query parameters; no form or multipart body is declared.
     */
    @PUT("teamApply/{id}")
    Call<BaseResponse<Boolean>> updateApplyTeam(@Path("id") int id,
                                                @QueryMap Map<String, String> map);

    /**
     * Same id-in-path pattern as updateApplyTeam. This one uses POST on team/{id} and carries the
     * changed fields as query parameters from the map.
     */
    @POST("team/{id}")
    Call<BaseResponse<Boolean>> updateTeamInfo(@Path("id") int id, @QueryMap Map<String, String> map);

    /**
     * Reads teamApply/{id} with GET, the same resource path that updateApplyTeam writes with PUT.
     * The two together let a caller load an application, edit it, then send the changes back.
     */
    @GET("teamApply/{id}")
    Call<BaseResponse<ApplyTeamDetail>> getCreateTeam(@Path("id") int id);

    //应答队员邀请操作
    @POST("teamMember/invite/answer")
    Call<BaseResponse<Boolean>> answerTeamInvite(@Query("teamId") int teamId,
                                                 @Query("state") int state);

    //队长踢出队员
    @POST("team/kick")
    Call<BaseResponse<Boolean>> teamKick(@Query("teamId") int teamId,
                                         @Query("doctorId") long doctorId);

    //申请加入团队
    @POST("team/sign/join")
    Call<BaseResponse<Boolean>> joinTeam(@Query("teamId") int teamId);

    /**
     * Sends only the team id. The Boolean payload reports whether the sign-out was accepted.
     */
    @POST("teamMember/sign/out")
    Call<BaseResponse<Boolean>> signOutTeam(@Query("teamId") int teamId);

    /**
     * Only the page number is sent; no page size is passed, so the page length is whatever the
     * server uses.
     */
    @GET("prescription/doctor/list")
    Call<BaseResponse<List<PrescriptionDetailList>>> getDoctorPrescriptionList(@Query("pageNo") int pageNo);

    /**
     * Pages through one account's prescriptions. It pairs accountId with pageNo, for example
     * accountId=12&pageNo=2.
     */
    @GET("prescription/account/list")
    Call<BaseResponse<List<PrescriptionDetailList>>> getPrescriptionList(@Query("accountId") int accountId, @Query("pageNo") int pageNo);

    /**
     * The prescription id fills the path itself, so id 30 requests prescription/30.
     */
    @GET("prescription/{id}")
    Call<BaseResponse<PrescriptionDetail>> getPrescriptionDetail(@Path("id") int id);

    /**
     * medicines is sent as one query value alongside the map's entries. If the map also holds a
     * "medicines" key, Retrofit appends both, and the parameter appears twice in the URL.
     */
    @POST("prescription/init")
    Call<BaseResponse<PrescriptionStatus>> newPrescription(@Query("medicines") String medicines, @QueryMap Map<String, String> map);

    /**
     * prescriptionId is a long while applyId and teamId are ints. All three travel as query
     * parameters, and the response reports the resulting PrescriptionStatus.
     */
    @POST("prescription/examine")
    Call<BaseResponse<PrescriptionStatus>> examinePrescription(@Query("prescriptionId") long prescriptionId, @Query("applyId") int applyId, @Query("teamId") int teamId);

    //获取人员详情
    @GET("doctor/{doctorId}")
    Call<BaseResponse<DoctorInfo>> getDoctorInfo(@Path("doctorId") int doctorId, @Query("teamId") int teamId);

    /**
     * Returns NewMember entries from team/leader/list. The request carries no parameters.
     */
    @GET("team/leader/list")
    Call<BaseResponse<List<NewMember>>> getNewMemberList();

    /**
     * Counterpart of getNewMemberList: the same kind of parameterless GET, but it yields NewTeam
     * entries from team/sign/list.
     */
    @GET("team/sign/list")
    Call<BaseResponse<List<NewTeam>>> getNewTeamList();

    /**
     * state carries the answer as an int, and joinDoctorId is a long. The server receives all
     * three values as query parameters.
     */
    @POST("team/leader/answer")
    Call<BaseResponse<Boolean>> answerJoinTeam(@Query("teamId") int teamId, @Query("joinDoctorId") long joinDoctorId, @Query("state") int state);

    /**
     * Sends just the team id to team/sign/cannel. The Boolean payload reports the result.
     */
    @POST("team/sign/cannel")
    Call<BaseResponse<Boolean>> cancleApply(@Query("teamId") int teamId);

    /**
     * joinId is sent as an int, while other methods here pass doctor ids as long values.
     */
    @POST("teamMember/transfer")
    Call<BaseResponse<Boolean>> transferTeamLeader(@Query("teamId") int teamId, @Query("joinId") int joinId);

    /**
     * Invitation lists come in pairs. This call and getInviteTeamList share the teamMember/invite
     * prefix and split the data into NewMember and NewTeam results.
     */
    @GET("teamMember/invite/list")
    Call<BaseResponse<List<NewMember>>> getInviteMemberList();

    /**
     * Team-side view of the invitation data. It takes no parameters.
     */
    @GET("teamMember/invite/teamList")
    Call<BaseResponse<List<NewTeam>>> getInviteTeamList();

    /**
     * The same member/team pairing as the invite lists, but under the teamMember/apply prefix.
     */
    @GET("teamMember/apply/list")
    Call<BaseResponse<List<NewMember>>> getApplyMemberList();

    /**
     * Team-side half of the application listing.
     */
    @GET("teamMember/apply/teamList")
    Call<BaseResponse<List<NewTeam>>> getApplyTeamList();

    /**
     * doctorId is passed as a String here, unlike the long used in teamKick. The value is sent
     * unchanged as one query parameter.
     */
    @POST("team/invite")
    Call<BaseResponse<Boolean>> updateTeamMember(@Query("doctorId") String doctorId, @Query("teamId") int teamId);

    /**
     * The image goes as a multipart part, while origin and name ride in the query string. The
     * Integer payload is the value the server returns on creation.
     */
    @Multipart
    @POST("group/create")
    Call<BaseResponse<Integer>> createGroup(@Part MultipartBody.Part file, @Query("origin") String origin,
                                            @Query("name") String name);

    /**
     * One of two updateGroup overloads. Java picks between them by argument types: this one
     * uploads a new image part for the given groupId.
     */
    @Multipart
    @POST("group/updateImg")
    Call<BaseResponse<Boolean>> updateGroup(@Part MultipartBody.Part file, @Query("origin") String origin,
                                            @Query("groupId") long groupId);

    /**
     * The other updateGroup overload. It sends no file, only the map's entries as query parameters
     * to group/update.
     */
    @POST("group/update")
    Call<BaseResponse<Boolean>> updateGroup(@QueryMap Map<String, String> map);

    /**
     * Three query values filter and page the list. For example, teamId=3, accountId=12 and
     * pageNo=1 produce ?teamId=3&accountId=12&pageNo=1.
     */
    @GET("prescription/apply")
    Call<BaseResponse<List<PrescriptionApplyInfo>>> getApplyPrescriptionList(@Query("teamId") int teamId, @Query("accountId") int accountId, @Query("pageNo") int pageNo);

    /**
     * The application id fills the {id} segment, so id 8 requests prescription/apply/8.
     */
    @GET("prescription/apply/{id}")
    Call<BaseResponse<PrescriptionApplyDetail>> getPrescriptionApplyDetail(@Path("id") int id);

    /**
     * The payload is a plain list of strings rather than bean objects.
     */
    @GET("prescription/passApply")
    Call<BaseResponse<List<String>>> getApplyDetailList(@Query("accountId") int accountId);

    /**
     * Both the old phone with its code and the new phone with its code go as query parameters in
     * one POST.
     */
    @POST("doctor/change/phone")
    Call<BaseResponse<Boolean>> changePhone(@Query("ophone") String ophone, @Query("ocode") String ocode, @Query("nphone") String nphone, @Query("ncode") String ncode);

    /**
     * Takes no input and returns a single Version object.
     */
    @GET("version")
    Call<BaseResponse<Version>> getVersion();

    @GET("doctor/list")
    Call<BaseResponse<List<TeamDoctorIcon>> > getDoctorList(@Query("keyword") String keyword);

    /**
     * tags is one String query value. The call sends it exactly as the caller built it.
     */
    @POST("account/tag")
    Call<BaseResponse<Boolean> > setTag(@Query("accountId") long accountId,@Query("tags") String tags);

    //修改用户备注
    @POST("account/remark")
    Call<BaseResponse<Boolean>> updateRemark(@Query("accountId") long accountId, @Query("remark") String remark);

    //健康资讯分类
    @GET("article/classifys")
    Call<BaseResponse<List<HealthIndex>>> getHealthIndex();

    //健康资讯
    @GET("article/getArticles")
    Call<BaseResponse<List<HealthInfo>>> getHealthInfo(@Query("pageNo") String pageNo,
                                                       @Query("classify") String classfiy,
                                                       @Query("pageSize") String pageSize,
                                                       @Query("type") String type);

    //首页
    @GET("article/app/index")
    Call<BaseResponse<List<HealthInfo>>> getMainInfo(@Query("type") int type);

    /**
     * Despite the method name, this returns a GroupInfo from account/emchat/group for the given
     * account.
     */
    @GET("account/emchat/group")
    Call<BaseResponse<GroupInfo>> getListDoctor(@Query("accountId") long accountId);

    //获取环信id
    @GET("emchart/get")
    Call<BaseResponse<EmInfo>> getEmInfo();

    //获取最近消息
    @GET("hospital/article/list")
    Call<BaseResponse<List<ChatNotify>>> getChatNotifyList (@Query("pageNo") int pageNo);

    /**
     * Fetches one item by its long id from the same article source that getChatNotifyList pages
     * through.
     */
    @GET("hospital/article/info")
    Call<BaseResponse<ChatNotify>> getChatNotify(@Query("id") long id);

    //获取检测数据
    @GET("record/data")
    Call<BaseResponse<List<RecordItem>>> getRecordList(@QueryMap Map<String, String> map);

    //获取评估数据
    @GET("record/evaluate")
    Call<BaseResponse<HealthAssess>> getRecordEvalute(@Query("accountId") long accountId, @Query("recordId") long recordId);

    //获取历史数据
    @GET("record/evaluate/history")
    Call<BaseResponse<List<CommonHistroyReponse>>> getHistroyRecordInfo(@Query("accountId") long accountId, @Query("type") int type,@Query("pageNo") int pageNo,@Query("pageSize") int pageSize);

    //获取用户一般检测数据
    @GET("record/self")
    Call<BaseResponse<List<CommonHistroyReponse>>> getHistroyInfo(@Query("accountId") long accountId, @Query("type") int type,@Query("pageNo") int pageNo,@Query("pageSize") int pageSize);

    //获取用户条件检测数据
    @GET("record/evaluate/child")
    Call<BaseResponse<CommonHealthData>> getHealthRecode(@Query("accountId") long accountId, @Query("recordId") long recordId, @Query("type") int type);

    /**
     * Same record/evaluate/child endpoint and parameters as getHealthRecode, but the payload is
     * decoded as BodyComposition. The caller chooses which method to use depending on the type it
     * passes.
     */
    @GET("record/evaluate/child")
    Call<BaseResponse<BodyComposition>> getHealthBodyRecode(@Query("accountId") long accountId,@Query("recordId") long recordId, @Query("type") int type);

    /**
     * The whole alluse setting is sent as one string query parameter.
     */
    @POST("doctor/updateAlluse")
    Call<BaseResponse<Boolean>> updateAllUser(@Query("alluse") String alluse);

    /**
     * The Java parameter is named accountIds, but the query key sent is accountId. The result is a
     * list of PatientInformation.
     */
    @GET("tci/userInfo")
    Call<BaseResponse<List<PatientInformation>>> getPatientInformation(@Query("accountId") String accountIds);


}
