/*
 * Wraps the doctor-side remote API behind one method per endpoint, each returning an unexecuted
 * Retrofit Call whose body Gson parses into a BaseResponse wrapper. The constructor builds one
 * Retrofit instance rooted at baseApiUrl, with an OkHttp client that runs CommonInterceptor and
 * then a logging interceptor. Nearly every method asks that instance for an HttpService proxy and
 * forwards its arguments, sometimes unpacking a request bean or adding fixed values.
 * getPatientInformation instead builds its own client against patientApiUrl. Callers normally go
 * through getInstance and must execute or enqueue each returned Call themselves.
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
import com.misarix.healthdoctor_sy.bean.CertifiChange;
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
import com.misarix.healthdoctor_sy.bean.HistoryCheckRequest;
import com.misarix.healthdoctor_sy.bean.HospitalRep;
import com.misarix.healthdoctor_sy.bean.IconRep;
import com.misarix.healthdoctor_sy.bean.LoginInfo;
import com.misarix.healthdoctor_sy.bean.NLoginRequest;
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
import com.misarix.healthdoctor_sy.bean.RegisterRequest;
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
import com.misarix.healthdoctor_sy.request.HealthInfoRequest;
import com.misarix.healthdoctor_sy.request.SuggestRequest;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The constructor is public, so code that bypasses getInstance gets a separate object with its own
 * Retrofit and OkHttpClient, each with its own default connection pool.
 */
public class HttpHelper {
    /**
     * Assigned once in the constructor and never reassigned; every endpoint method except
     * getPatientInformation creates its proxy from it, so they all share one base URL, converter
     * and interceptor chain.
     */
    Retrofit retrofit;

    /**
     * The URL fields below are concatenated from this value once, at class initialization;
     * assigning host later leaves them unchanged, and a Retrofit already built keeps its own base
     * URL as well.
     */
    public static String host="https://www.health-service.example";
    /**
     * Marked volatile so that a thread seeing a non-null reference in the unlocked check in
     * getInstance also sees a fully constructed object, as the Java memory model requires for
     * double-checked locking.
     */
    static volatile HttpHelper instance;
    public static String baseUrl =host+ "/views/shenyang/doctor/";
    /**
     * Retrofit rejects a base URL that does not end in "/", and this one does; relative paths
     * declared in HttpService resolve against it.
     */
    public static String baseApiUrl =host+ "/apis/shenyang/doctor/";
    /**
     * Derived from host like its neighbours; this class never reads it.
     */
    public static String baseFileUrl =host+ "/fileserver/";
    /**
     * Not built from host, so changing host does not move it; only getPatientInformation reads it,
     * to root a separate Retrofit.
     */
    public static String patientApiUrl = "https://203.0.113.10/apis/sytest-user/";
    /**
     * Left unset at declaration and filled by the static block below.
     */
    public static String baseUrlWhitout;

    static {
        // Static initializers run in text order, so baseUrl is already assigned here; removing the
        // last character strips the trailing slash, e.g. ".../shenyang/doctor/" becomes
        // ".../shenyang/doctor". If baseUrl ever lost its trailing slash, this line would cut off
        // a real path character instead.
        baseUrlWhitout = baseUrl.substring(0, baseUrl.length() - 1);
    }

    public static HttpHelper getInstance() {
        // The first check takes no lock, so once the instance exists every later call returns it
        // without synchronizing.
        if (instance == null) {
            synchronized (HttpHelper.class) {
                // Checked again under the class lock because two threads can both pass the outer
                // check; only the first to enter creates the object.
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    public HttpHelper() {
        // Routes each OkHttp log line through LogHelper.i with a fixed prefix instead of OkHttp's
        // default logger.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogHelper.i("OkHttp====message " + message);
            }
        });
        // BASIC records only the request line and the response status line with body size and
        // timing; headers and bodies are not logged.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Interceptors added with addInterceptor run in the order given, so the logger sees each
        // request after CommonInterceptor has handled it and sees the response before
        // CommonInterceptor does; the Gson converter maps JSON bodies onto the generic
        // BaseResponse types.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseApiUrl)
                .addConverterFactory(GsonConverterFactory.create())//为Retrofit添加json转换器
                .client(new OkHttpClient.Builder()
                        .addInterceptor(new CommonInterceptor())
                        .addInterceptor(interceptor)
                        .build())
                .build();
    }

    /**
     * 获取主界面健康知识，健康关爱
     */
    public Call<BaseResponse<List<HealthInfo>>> getMainInfo(int type) {

        // retrofit.create builds a new HttpService proxy on every call; the returned Call has not
        // been sent, and a Retrofit Call can run only once, so a retry needs clone() or a fresh
        // call to this method.
        return retrofit.create(HttpService.class).getMainInfo(type);
    }

    /**
     * 获取健康指标信息
     */
    public Call<BaseResponse<List<HealthIndex>>> getHealthIndex() {

        return retrofit.create(HttpService.class).getHealthIndex();
    }

    /**
     * 获取健康知识信息
     */
    public Call<BaseResponse<List<HealthInfo>>> getHealthInfo(HealthInfoRequest healthInfoRequest) {

        // Unpacks the bean into four arguments in the order pageNo, classify, pageSize, type; a
        // null request throws NullPointerException here, before any Call exists.
        return retrofit.create(HttpService.class).getHealthInfo(healthInfoRequest.getPageNo(), healthInfoRequest.getClassify(), healthInfoRequest.getPageSize(), healthInfoRequest.getType());
    }

    public Call<BaseResponse<EmInfo>> getEmInfo() {

        // Forwards with no arguments; the payload is a single EmInfo rather than a list.
        return retrofit.create(HttpService.class).getEmInfo();
    }

    /**
     * 获取轮播图信息
     */
    public Call<BaseResponse<List<BannerRep>>> getBannerInfo() {

        // Always sends the fixed value 2 as the only argument, so callers cannot ask for any other
        // value.
        return retrofit.create(HttpService.class).getBannerInfo(2);
    }

    //通知公告
    public Call<BaseResponse<List<AnnounceRep>>> getAnnounce() {

        return retrofit.create(HttpService.class).getAnnounce();
    }

    //通知公告更多
    public Call<BaseResponse<List<AnnounceRep>>> getAnnounceMore() {

        return retrofit.create(HttpService.class).getAnnounceMore();
    }

    //获取未解决随访项数量
    public Call<BaseResponse<String>> getUnresolvedNum() {

        // The count arrives as a String inside BaseResponse, so callers must parse it before using
        // it as a number.
        return retrofit.create(HttpService.class).getUnresolvedNum();
    }

    //获取项目列表
    public Call<BaseResponse<List<ProgrammeListRep>>> getProgrammeList(Map<String, String> map) {

        // The map goes through untouched, so its keys and values reach the service exactly as the
        // caller built them.
        return retrofit.create(HttpService.class).getProgrammeList(map);
    }


    /**
     * 注册
     */
    public Call<BaseResponse<Boolean>> register(RegisterRequest request) {

        // Passes origin, mcode, loginName and loginPwd in that order; nothing from the request is
        // checked for null or empty first.
        return retrofit.create(HttpService.class).register(request.getOrigin(),request.getMcode(),request.getLoginName(), request.getLoginPwd());
    }

    /**
     * 登录
     */
    public Call<BaseResponse<LoginInfo>> nlogin(NLoginRequest request) {

        // Sends origin, login name, password and cid; the LoginInfo result goes back to the
        // caller, and nothing is stored on this helper.
        return retrofit.create(HttpService.class).nlogin(request.getOrigin(),request.getLoginName(),request.getPwd(),request.getCid());
    }

    /**
     * 退出
     */
    public Call<BaseResponse<Boolean>> logout() {

        // Takes no identifier and clears nothing locally; the server is only reached once the
        // returned Call runs.
        return retrofit.create(HttpService.class).logout();
    }

    //提交项目指导意见
    public Call<BaseResponse<String>> submitGuidanceOpinion(String projectId,String content) {

        // projectId and content go through in that order, with no check for null or empty text.
        return retrofit.create(HttpService.class).submitGuidanceOpinion(projectId,content);
    }

    /**
     * 获取城市列表
     */
    public Call<BaseResponse<List<CitiesRep>>> getCity(Map<String, String> map) {

        return retrofit.create(HttpService.class).getCity(map);
    }

    /**
     * 获取城市医院列表
     */
    public Call<BaseResponse<List<HospitalRep>>> getAreaHospital(Map<String, String> map) {

        return retrofit.create(HttpService.class).getAreaHospital(map);
    }

    /**
     * 获取医院科室列表
     */
    public Call<BaseResponse<List<DepartmentRep>>> getDepartment(Map<String, String> map) {

        return retrofit.create(HttpService.class).getDepartment(map);
    }

    //医生签约
    public Call<BaseResponse<String>> doctorSign(Map<String, String> map) {

        return retrofit.create(HttpService.class).doctorSign(map);
    }


    //获取医生职称列表
    public Call<BaseResponse<List<DoctorTitle>>> getDoctroTitle() {

        return retrofit.create(HttpService.class).getDoctroTitle();
    }

    //获取通讯录用户和群组
    public Call<BaseResponse<List<ContactUser>>> getContactUser() {

        return retrofit.create(HttpService.class).getContactUser();
    }

    public Call<BaseResponse<List<GroupData>>> getContactGroup() {

        return retrofit.create(HttpService.class).getContactGroup();
    }


    //获取银行卡列表
    public Call<BaseResponse<List<BankInfo>>> getBankList() {

        return retrofit.create(HttpService.class).getBankList();
    }

    //上传头像
    public Call<BaseResponse<List<IconRep>>> upIcon(MultipartBody.Part file, String type) {

        // Passes the fixed literal "ANDROIDAPP" as the second service argument; createGroup,
        // modifyUserIcon and the file overload of updateGroup pass the same literal, and the
        // caller builds the MultipartBody.Part.
        return retrofit.create(HttpService.class).upIcon(file, "ANDROIDAPP", type);
    }

    //创建群组
    public Call<BaseResponse<Integer>> createGroup(MultipartBody.Part file, String groupName) {

        // Reuses the fixed literal from upIcon, with the group name third; the server replies with
        // an Integer rather than a Boolean.
        return retrofit.create(HttpService.class).createGroup(file, "ANDROIDAPP", groupName);
    }

    //获取评价列表
    public Call<BaseResponse<List<DoctorEvaluate>>> getDoctorEvaluate(Map<String, String> map) {

        return retrofit.create(HttpService.class).getDoctorEvaluate(map);
    }

    //服务状态
    public Call<BaseResponse<DoctorJuggeInfo>> getDoctorJuggeInfo() {

        return retrofit.create(HttpService.class).getDoctorJuggeInfo();
    }

    //获取签约总数
    public Call<BaseResponse<DoctorSignState>> getDoctorSignState() {

        return retrofit.create(HttpService.class).getDoctorSignState();
    }

    //修改个人基本信息
    public Call<BaseResponse<String>> modifyUserInfo(Map<String, String> map) {

        return retrofit.create(HttpService.class).modifyUserInfo(map);
    }

    //修改头像
    public Call<BaseResponse<String>> modifyUserIcon(MultipartBody.Part file, String type) {

        return retrofit.create(HttpService.class).modifyUserIcon(file, "ANDROIDAPP", type);
    }

    //获取用户基本信息
    public Call<BaseResponse<UserBaseDetail>> getUserDetail(String id) {

        return retrofit.create(HttpService.class).getUserDetail(id);
    }

    //其他用户主页信息
    public Call<BaseResponse<UserInfo>> getNewUserInfo(Map<String, String> map) {

        return retrofit.create(HttpService.class).getNewUserInfo(map);
    }

    //当前用户信息
    public Call<BaseResponse<UserInfo>> getUserInfo(Map<String, String> map) {

        return retrofit.create(HttpService.class).getUserInfo(map);
    }

    //修改备注
    public Call<BaseResponse<Boolean>> updateRemark(long userId,String remark) {

        // userId is a long while remark is free text; both are forwarded unchanged.
        return retrofit.create(HttpService.class).updateRemark(userId,remark);
    }

    //更新首页表
    public Call<BaseResponse<Boolean>> updateAllUser(String alluse) {

        return retrofit.create(HttpService.class).updateAllUser(alluse);
    }

    //随访列表
    public Call<BaseResponse<List<ApplyItem>>> getApplyList(Integer status) {

        // status is a boxed Integer, so callers can pass null here, unlike the primitive int
        // parameters used elsewhere.
        return retrofit.create(HttpService.class).getApplyList(status);
    }

    //获取病历列表
    public Call<BaseResponse<List<RecordItem>>> getRecordList(Map<String, String> map) {

        return retrofit.create(HttpService.class).getRecordList(map);
    }

    //查看病历 历次体检记录
    public Call<BaseResponse<List<CommonHistroyReponse>>> getHistroyInfo(HistoryCheckRequest request) {

        // Unpacks userId, type, pageNo and pageSize in the same order as getHistroyRecordInfo; the
        // two differ only in which service method they call.
        return retrofit.create(HttpService.class).getHistroyInfo(request.getUserId(), request.getType(), request.getPageNo(), request.getPageSize());
    }

    //查看评估
    public Call<BaseResponse<HealthAssess>> getRecordEvalute(long userId, long recordId) {

        return retrofit.create(HttpService.class).getRecordEvalute(userId, recordId);
    }

    //查看检测结果
    public Call<BaseResponse<CommonHealthData>> getHealthRecode(long userId, long recordId, int type) {

        // The caller picks type here, while getHealthBodyRecode fixes it.
        return retrofit.create(HttpService.class).getHealthRecode(userId, recordId, type);
    }

    //查看身体组成
    public Call<BaseResponse<BodyComposition>> getHealthBodyRecode(long userId, long recordId) {

        // Unlike getHealthRecode, the third argument is the fixed value 3 rather than a parameter,
        // and the body is parsed as BodyComposition instead of CommonHealthData.
        return retrofit.create(HttpService.class).getHealthBodyRecode(userId, recordId,3);
    }

    //查看病历 历次问诊记录
    public Call<BaseResponse<List<CommonHistroyReponse>>> getHistroyRecordInfo(HistoryCheckRequest request) {

        return retrofit.create(HttpService.class).getHistroyRecordInfo(request.getUserId(), request.getType(), request.getPageNo(), request.getPageSize());
    }

//=======================================wallet=======================================

    //获取钱包信息
    public Call<BaseResponse<Wallet>> getWalletInfo() {

        return retrofit.create(HttpService.class).getWalletInfo();
    }

    //获取银行卡列表
    public Call<BaseResponse<List<AccountItem>>> getCardList() {

        return retrofit.create(HttpService.class).getCardList();
    }

    //获取钱包列表
    public Call<BaseResponse<List<BalanceDetail>>> getCapitalList() {

        return retrofit.create(HttpService.class).getCapitalList();
    }

    //设置银行卡状态
    public Call<BaseResponse<Boolean>> setCapitalDefault(long id,int  status) {

        // id and status are forwarded in that order; the int status is not range-checked.
        return retrofit.create(HttpService.class).setCapitalDefault(id,status);
    }

    //获取默认银行卡
    public Call<BaseResponse<AccountItem>> getDefaultCard() {

        return retrofit.create(HttpService.class).getDefaultCard();
    }

    //提交提现申请
    public Call<BaseResponse<Boolean>> submitWithDraw(Map<String,String> map) {

        return retrofit.create(HttpService.class).submitWithDraw(map);
    }

    //建议反馈
    public Call<BaseResponse> suggestCommit(SuggestRequest request) {

        // The return type is the raw BaseResponse, so Gson has no element type and its payload is
        // not bound to any bean; the request's getOrigen, getTitle and getContent supply the three
        // arguments.
        return retrofit.create(HttpService.class).suggestCommit(request.getOrigen(),request.getTitle(),request.getContent());
    }

    //修改密码
    public Call<BaseResponse> changePassword(String phone, String code, String newPassword) {

        // Also returns a raw BaseResponse; phone, code and newPassword keep the same order in the
        // service call.
        return retrofit.create(HttpService.class).changePassword(phone, code, newPassword);
    }

    //群组信息
    public Call<BaseResponse<GroupDetail>> getGroupDetail(long groupId) {

        return retrofit.create(HttpService.class).getGroupDetail(groupId);
    }

    //群成员列表
    public Call<BaseResponse<List<GroupMemberResponse>>> getGroupMember(long groupId, int type) {

        // groupId and type are both forwarded; paging is not offered, unlike getGroupMessage.
        return retrofit.create(HttpService.class).getGroupMember(groupId, type);
    }

    //添加群成员
    public Call<BaseResponse<Boolean>> addGroupMember(long groupId, String accountIds) {

        return retrofit.create(HttpService.class).addGroupMember(groupId, accountIds);
    }

    //删除群成员
    public Call<BaseResponse<Boolean>> deleteGroupMember(long groupId, String menberIds) {

        return retrofit.create(HttpService.class).deleteGroupMember(groupId, menberIds);
    }

    //获取群消息
    public Call<BaseResponse<List<GroupMessage>>> getGroupMessage(long groupId, int pageNo, int pageSize) {

        return retrofit.create(HttpService.class).getGroupMessage(groupId, pageNo, pageSize);
    }

    //解散群
    public Call<BaseResponse<Boolean>> deleteGroup(long groupId) {

        // Named deleteGroup here, but it calls the service's deleteGroupMessage with the group id.
        return retrofit.create(HttpService.class).deleteGroupMessage(groupId);
    }

    //修改头像
    public Call<BaseResponse<Boolean>> updateGroup(MultipartBody.Part file, long groupId) {

        // This overload sends a file part plus the fixed literal shared with upIcon; the map
        // overload below shares the name, and Java picks between them by argument types.
        return retrofit.create(HttpService.class).updateGroup(file, "ANDROIDAPP", groupId);
    }

    //修改群名称
    public Call<BaseResponse<Boolean>> updateGroup(Map<String, String> map) {

        // Sends a map instead of a file, returning the same Boolean wrapper as the file overload.
        return retrofit.create(HttpService.class).updateGroup(map);
    }

    //获取系统消息列表
    public Call<BaseResponse<List<SystemMessageItem>>> getSystemMessage(int type, int pageNo, int pageSize) {

        return retrofit.create(HttpService.class).getSystemMessage(type, pageNo, pageSize);
    }

    //获取系统消息列表
    public Call<BaseResponse<List<SystemMessageItem>>> getFirstSystemMessage() {

        // Takes no paging or type arguments, unlike getSystemMessage, though the payload type is
        // the same list.
        return retrofit.create(HttpService.class).getFirstSystemMessage();
    }


    //更新列表图标状态
    public Call<BaseResponse<Boolean>> upDataState(String ids) {

        // ids is one String forwarded as given; this method neither splits it nor checks it.
        return retrofit.create(HttpService.class).upDataState(ids);
    }

    //获取用户信息
    public Call<BaseResponse<Account>> getDoctorInfo() {

        // This no-argument getDoctorInfo returns an Account; the overload that takes doctorId and
        // teamId returns DoctorInfo instead.
        return retrofit.create(HttpService.class).getDoctorInfo();
    }

    //回复签约请求
    public Call<BaseResponse<Boolean>> answerSign(long id,int status,int teamId) {

        // Reorders arguments: this method takes (id, status, teamId) but calls the service with
        // (status, id, teamId); for example answerSign(42, 1, 7) becomes service answerSign(1, 42,
        // 7), so callers follow this method's order.
        return retrofit.create(HttpService.class).answerSign(status,id,teamId);
    }

    //获取验证码
    public Call<BaseResponse<String>> getIdentifyCode2(Map<String, String> map) {

        return retrofit.create(HttpService.class).getIdentifyCode2(map);
    }

    /**
     * 服务人次加1
     */
    public Call<BaseResponse> addServiceNum() {

        // Another raw BaseResponse with no arguments; it only takes effect once the Call runs.
        return retrofit.create(HttpService.class).addServiceNum();
    }

    /**
     * 获取病人信息
     */
    public Call<BaseResponse<List<PatientInformation>>> getPatientInformation(String patientId) {

        // Builds its own logger with the same prefix and BASIC level as the constructor, because
        // this method does not use the shared retrofit field.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogHelper.i("OkHttp====message " + message);
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Builds a new Retrofit and OkHttpClient on every call, rooted at patientApiUrl;
        // interceptor order and converter match the constructor, so requests still pass
        // CommonInterceptor before the logger.
        Retrofit patientRetrofit = new Retrofit.Builder()
                .baseUrl(patientApiUrl)
                .addConverterFactory(GsonConverterFactory.create())//为Retrofit添加json转换器
                .client(new OkHttpClient.Builder()
                        .addInterceptor(new CommonInterceptor())
                        .addInterceptor(interceptor)
                        .build())
                .build();

        // The proxy comes from the local patientRetrofit, so this request goes to patientApiUrl,
        // not baseApiUrl.
        return patientRetrofit.create(HttpService.class).getPatientInformation(patientId);
    }

    /**
     * 获取医生评价汇总
     */
    public Call<BaseResponse<DoctorEvaluation>> getDoctorEvaluation() {

        return retrofit.create(HttpService.class).getDoctorEvaluation( );
    }
    /**
     * 绑定手机号
     */
    public Call<BaseResponse<Boolean>> bindPhone(String phone, String identfiyCode) {

        // phone and identfiyCode are forwarded in that order without local checks.
        return retrofit.create(HttpService.class).bindPhone(phone, identfiyCode);
    }

    /**
     * 修改个人手机号
     */
    public Call<BaseResponse<Boolean>> changePhone(String phone, String identifyCode,String newPhone,String newIdentifyCode) {

        // Sends the current phone with its code, then the new phone with its code, in that order.
        return retrofit.create(HttpService.class).changePhone(phone, identifyCode , newPhone,newIdentifyCode);
    }

    //转诊通知列表
    public Call<BaseResponse<List<ChatNotify>>> getChatNotifyList(int pageNo) {

        // Only the page number is passed; this method sets no page size.
        return retrofit.create(HttpService.class).getChatNotifyList(pageNo);
    }

    //获取一个转诊通知详细消息
    public Call<BaseResponse<ChatNotify>> getChatNotify(long id) {

        // The id is a long, and the result is one ChatNotify rather than a list.
        return retrofit.create(HttpService.class).getChatNotify(id);
    }

    /**
     * 过滤获取通讯录用户和群组
     */
    public Call<BaseResponse<List<ContactUser>>> getFilterContactUser(Map<String,String> map) {

        return retrofit.create(HttpService.class).getFilterContactUser(map);
    }

    /**
     * 获取我的医生团队列表
     */
    public Call<BaseResponse<TeamListBean>> getOwnTeamList() {

        // Returns a single TeamListBean wrapper, not a list, unlike getTeamList.
        return retrofit.create(HttpService.class).getOwnTeamList();
    }

    /**
     * 获取最新团队
     */
    public Call<BaseResponse<List<NewTeam>>> getNewTeamList() {
        return retrofit.create(HttpService.class).getNewTeamList();
    }

    /**
     * 获取医生团队列表
     */
    public Call<BaseResponse<List<TeamListInfo>>> getTeamList(Map<String,String> map) {
        return retrofit.create(HttpService.class).getTeamList(map);
    }

    /**
     * 获取医生团队详情
     */
    public Call<BaseResponse<TeamDetail>> getTeamInfo(int id) {
        // Team ids are int here and in the other team methods, while user ids are mostly long.
        return retrofit.create(HttpService.class).getTeamInfo(id);
    }

    /**
     * 取消申请团队
     */
    public Call<BaseResponse<Boolean>> cancleApply(int teamId) {

        // teamId is forwarded unchanged; the method name stays cancleApply.
        return retrofit.create(HttpService.class).cancleApply(teamId);
    }
    /**
     * 申请加入团队
     */
    public Call<BaseResponse<Boolean>> joinTeam(int teamId) {

        return retrofit.create(HttpService.class).joinTeam(teamId);
    }

    /**
     * 获取团队成员信息
     */
    public Call<BaseResponse<DoctorInfo>> getDoctorInfo(int doctorId, int teamId) {

        // doctorId goes before teamId, matching the service call.
        return retrofit.create(HttpService.class).getDoctorInfo(doctorId,teamId);
    }

    /**
     * 获取最新加入成员
     */
    public Call<BaseResponse<List<NewMember>>> getNewMemberList() {
        return retrofit.create(HttpService.class).getNewMemberList();
    }

    /**
     * 回复申请加入团队
     */
    public Call<BaseResponse<Boolean>> answerJoinTeam(int teamId,long  userId,int status) {

        // Argument order teamId, userId, status is kept unchanged in the service call.
        return retrofit.create(HttpService.class).answerJoinTeam(teamId,userId,status);
    }

    /**
     * 设置个人标签
     */
    public Call<BaseResponse<Boolean>> setTags(long userId,String  tags) {

        // Forwards to the service method setTag; the tags String is not split or checked.
        return retrofit.create(HttpService.class).setTag(userId,tags);
    }

    /**
     * 把成员t出团队
     */
    public Call<BaseResponse<Boolean>> teamKick(int teamId,long  userId) {

        // teamId comes first and the long userId second, as in answerJoinTeam.
        return retrofit.create(HttpService.class).teamKick(teamId,userId);
    }

    /**
     * 获取创建推广群组测试
     */
    public Call<BaseResponse<GroupInfo>> getListDoctor(long  teamId) {

        // Despite the method name, the response is parsed as GroupInfo, with the long teamId as
        // the only argument.
        return retrofit.create(HttpService.class).getListDoctor(teamId);
    }

    /**
     * 获取当前登录用户签名状态
     */
    public Call<BaseResponse<Integer>> getDoctorSignStatus() {
        return retrofit.create(HttpService.class).getDoctorSignStatus();
    }

    /**
     * 签名信息变更
     */
    public Call<BaseResponse<Boolean>> signChange(CertifiChange certifiChange) {
        // Unpacks seven getters in the order name, profImg, profType, profId, hospitalId, deptId,
        // workyear; a null certifiChange throws before any Call is built.
        return retrofit.create(HttpService.class).signChange(certifiChange.getName(),certifiChange.getProfImg(),certifiChange.getProfType(),certifiChange.getProfId(),certifiChange.getHospitalId(),certifiChange.getDeptId(),certifiChange.getWorkyear());
    }

    /**
     * 按关键字获取医生列表
     */
    public Call<BaseResponse<List<TeamDoctorIcon>>> getDoctorList(String keyWord) {
        // keyWord is sent as given, with no trimming or empty check.
        return retrofit.create(HttpService.class).getDoctorList(keyWord);
    }


    /**
     * 创建团队
     */
    public Call<BaseResponse<Boolean>> createTeam(String teamName,String teamIntro,String teamDomain,String doctorIds) {
        // doctorIds travels as one String, after name, intro and domain.
        return retrofit.create(HttpService.class).createTeam(teamName,teamIntro,teamDomain,doctorIds);
    }

    /**
     * 获取团队信息
     */
    public Call<BaseResponse<ApplyTeamDetail>> getCreateTeamInfo(int id) {
        // Calls the service method getCreateTeam; the result type is ApplyTeamDetail.
        return retrofit.create(HttpService.class).getCreateTeam(id);
    }

    /**
     * 更改创建团队申请信息
     */
    public Call<BaseResponse<Boolean>> updateApplyTeam(int id, Map<String,String> map) {
        // id is passed apart from the map, so callers must not rely on the map to carry it.
        return retrofit.create(HttpService.class).updateApplyTeam(id,map);
    }

    /**
     * 修改团队信息
     */
    public Call<BaseResponse<Boolean>> updateTeamInfo(int id, Map<String,String> map) {
        return retrofit.create(HttpService.class).updateTeamInfo(id,map);
    }

    /**
     * 添加添加团队成员
     */
    public Call<BaseResponse<Boolean>> updateTeamMember(String userIds, int teamId) {
        // userIds comes first and teamId second, the reverse of most team methods here, which take
        // teamId first.
        return retrofit.create(HttpService.class).updateTeamMember(userIds,teamId);
    }

    /**
     * 应答邀请加入团队
     */
    public Call<BaseResponse<Boolean>> answerTeamInvite(int teamId,int status) {
        return retrofit.create(HttpService.class).answerTeamInvite(teamId,status);
    }

    /**
     * 获取申请加入团队
     */
    public Call<BaseResponse<List<NewTeam>>> getApplyTeamList() {
        return retrofit.create(HttpService.class).getApplyTeamList();
    }

    /**
     * 邀请加入团队
     */
    public Call<BaseResponse<List<NewTeam>>> getInviteTeamList() {
        return retrofit.create(HttpService.class).getInviteTeamList();
    }

    /**
     * 获取申请加入团队成员
     */
    public Call<BaseResponse<List<NewMember>>> getApplyMemberList() {
        return retrofit.create(HttpService.class).getApplyMemberList();
    }

    /**
     * 邀请加入团队成员
     */
    public Call<BaseResponse<List<NewMember>>> getInviteMemberList() {
        return retrofit.create(HttpService.class).getInviteMemberList();
    }


    /**
     * 我的签约
     */
    public Call<BaseResponse<SignTotal>> getSignTotal() {
        return retrofit.create(HttpService.class).getSignTotal();
    }


    /**
     * 转让管理员
     */
    public Call<BaseResponse<Boolean>> transferTeamLeader(int teamId,int userId) {
        // userId is an int here, while answerJoinTeam and teamKick take a long.
        return retrofit.create(HttpService.class).transferTeamLeader(teamId,userId);
    }


    /**
     * 退出团队
     */
    public Call<BaseResponse<Boolean>> signOutTeam(int teamId) {
        return retrofit.create(HttpService.class).signOutTeam(teamId);
    }

    /**
     *获取申请处方信息
     */
    public Call<BaseResponse<List<PrescriptionApplyInfo>>> getApplyPrescriptionList(int teamId,int accountId,int pageNo) {
        // All three values are ints and are forwarded in the same order.
        return retrofit.create(HttpService.class).getApplyPrescriptionList(teamId,accountId,pageNo);
    }

    /**
     * 已审核处方列表
     */
    public Call<BaseResponse<List<PrescriptionDetailList>>> getPrescriptionList(int accountId,int pageNo) {
        return retrofit.create(HttpService.class).getPrescriptionList(accountId,pageNo);
    }

    /**
     * 获取待开具处方详情
     */
    public Call<BaseResponse<PrescriptionApplyDetail>> getPrescriptionApplyDetail(int id) {
        return retrofit.create(HttpService.class).getPrescriptionApplyDetail(id);
    }

    /**
     * 开具处方
     */
    public Call<BaseResponse<PrescriptionStatus>> newPrescription(String medicines,Map<String,String> maps) {
        // medicines is sent as a separate String alongside the map; the result is a
        // PrescriptionStatus rather than a Boolean.
        return retrofit.create(HttpService.class).newPrescription(medicines,maps);
    }

    /**
     * 获取处方详情
     */
    public Call<BaseResponse<PrescriptionDetail>> getPrescriptionDetail(int id) {
        return retrofit.create(HttpService.class).getPrescriptionDetail(id);
    }

    /**
     * 审核处方
     */
    public Call<BaseResponse<PrescriptionStatus>> examinePrescription(long id,int applyId,int teamId) {
        // id is a long while applyId and teamId are ints; they keep this order in the service
        // call.
        return retrofit.create(HttpService.class).examinePrescription(id,applyId,teamId);
    }

    /**
     * 开药的医生获取处方列表
     */
    public Call<BaseResponse<List<PrescriptionDetailList>>> getDoctorPrescriptionList(int pageNo) {
        return retrofit.create(HttpService.class).getDoctorPrescriptionList(pageNo);
    }

    /**
     * 获取药品详情
     */
    public Call<BaseResponse<List<String>>> getApplyDetailList(int id) {
        // The payload is a plain list of Strings, not beans.
        return retrofit.create(HttpService.class).getApplyDetailList(id);
    }

    /**
     * 获取随访记录列表
     */
    public Call<BaseResponse<List<SuifangRecord>>> getSuifangList(int userId) {
        // userId is an int here, unlike the long user ids in the record methods above.
        return retrofit.create(HttpService.class).getSuifangList(userId);
    }

    /**
     * 获取版本信息
     */
    public Call<BaseResponse<Version>> getVersion() {
        return retrofit.create(HttpService.class).getVersion();
    }

    /**
     * 执业医生取消异常上报回复确认
     */
    public Call<BaseResponse<Boolean>> applyUnSignSure(int teamId,int accountId) {
        // teamId and accountId are forwarded in that order.
        return retrofit.create(HttpService.class).applyUnSignSure(teamId, accountId);
    }
}
