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

public class HttpHelper {
    Retrofit retrofit;

    public static String host="https://www.health-service.example";
    static volatile HttpHelper instance;
    public static String baseUrl =host+ "/views/shenyang/doctor/";
    public static String baseApiUrl =host+ "/apis/shenyang/doctor/";
    public static String baseFileUrl =host+ "/fileserver/";
    public static String patientApiUrl = "https://203.0.113.10/apis/sytest-user/";
    public static String baseUrlWhitout;

    static {
        baseUrlWhitout = baseUrl.substring(0, baseUrl.length() - 1);
    }

    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    public HttpHelper() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogHelper.i("OkHttp====message " + message);
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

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

        Call<BaseResponse<List<HealthInfo>>> call = retrofit.create(HttpService.class).getMainInfo(type);
        return call;
    }

    /**
     * 获取健康指标信息
     */
    public Call<BaseResponse<List<HealthIndex>>> getHealthIndex() {

        Call<BaseResponse<List<HealthIndex>>> call = retrofit.create(HttpService.class).getHealthIndex();
        return call;
    }

    /**
     * 获取健康知识信息
     */
    public Call<BaseResponse<List<HealthInfo>>> getHealthInfo(HealthInfoRequest healthInfoRequest) {

        Call<BaseResponse<List<HealthInfo>>> call = retrofit.create(HttpService.class).getHealthInfo(healthInfoRequest.getPageNo(), healthInfoRequest.getClassify(), healthInfoRequest.getPageSize(), healthInfoRequest.getType());
        return call;
    }

    public Call<BaseResponse<EmInfo>> getEmInfo() {

        Call<BaseResponse<EmInfo>> call = retrofit.create(HttpService.class).getEmInfo();
        return call;
    }

    /**
     * 获取轮播图信息
     */
    public Call<BaseResponse<List<BannerRep>>> getBannerInfo() {

        Call<BaseResponse<List<BannerRep>>> call = retrofit.create(HttpService.class).getBannerInfo(2);
        return call;
    }

    //通知公告
    public Call<BaseResponse<List<AnnounceRep>>> getAnnounce() {

        Call<BaseResponse<List<AnnounceRep>>> call = retrofit.create(HttpService.class).getAnnounce();
        return call;
    }

    //通知公告更多
    public Call<BaseResponse<List<AnnounceRep>>> getAnnounceMore() {

        Call<BaseResponse<List<AnnounceRep>>> call = retrofit.create(HttpService.class).getAnnounceMore();
        return call;
    }

    //获取未解决随访项数量
    public Call<BaseResponse<String>> getUnresolvedNum() {

        Call<BaseResponse<String>> call = retrofit.create(HttpService.class).getUnresolvedNum();
        return call;
    }

    //获取项目列表
    public Call<BaseResponse<List<ProgrammeListRep>>> getProgrammeList(Map<String, String> map) {

        Call<BaseResponse<List<ProgrammeListRep>>> call = retrofit.create(HttpService.class).getProgrammeList(map);
        return call;
    }


    /**
     * 注册
     */
    public Call<BaseResponse<Boolean>> register(RegisterRequest request) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).register(request.getOrigin(),request.getMcode(),request.getLoginName(), request.getLoginPwd());
        return call;
    }

    /**
     * 登录
     */
    public Call<BaseResponse<LoginInfo>> nlogin(NLoginRequest request) {

        Call<BaseResponse<LoginInfo>> call = retrofit.create(HttpService.class).nlogin(request.getOrigin(),request.getLoginName(),request.getPwd(),request.getCid());
        return call;
    }

    /**
     * 退出
     */
    public Call<BaseResponse<Boolean>> logout() {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).logout();
        return call;
    }

    //提交项目指导意见
    public Call<BaseResponse<String>> submitGuidanceOpinion(String projectId,String content) {

        Call<BaseResponse<String>> call = retrofit.create(HttpService.class).submitGuidanceOpinion(projectId,content);
        return call;
    }

    /**
     * 获取城市列表
     */
    public Call<BaseResponse<List<CitiesRep>>> getCity(Map<String, String> map) {

        Call<BaseResponse<List<CitiesRep>>> call = retrofit.create(HttpService.class).getCity(map);
        return call;
    }

    /**
     * 获取城市医院列表
     */
    public Call<BaseResponse<List<HospitalRep>>> getAreaHospital(Map<String, String> map) {

        Call<BaseResponse<List<HospitalRep>>> call = retrofit.create(HttpService.class).getAreaHospital(map);
        return call;
    }

    /**
     * 获取医院科室列表
     */
    public Call<BaseResponse<List<DepartmentRep>>> getDepartment(Map<String, String> map) {

        Call<BaseResponse<List<DepartmentRep>>> call = retrofit.create(HttpService.class).getDepartment(map);
        return call;
    }

    //医生签约
    public Call<BaseResponse<String>> doctorSign(Map<String, String> map) {

        Call<BaseResponse<String>> call = retrofit.create(HttpService.class).doctorSign(map);
        return call;
    }


    //获取医生职称列表
    public Call<BaseResponse<List<DoctorTitle>>> getDoctroTitle() {

        Call<BaseResponse<List<DoctorTitle>>> call = retrofit.create(HttpService.class).getDoctroTitle();
        return call;
    }

    //获取通讯录用户和群组
    public Call<BaseResponse<List<ContactUser>>> getContactUser() {

        Call<BaseResponse<List<ContactUser>>> call = retrofit.create(HttpService.class).getContactUser();
        return call;
    }

    public Call<BaseResponse<List<GroupData>>> getContactGroup() {

        Call<BaseResponse<List<GroupData>>> call = retrofit.create(HttpService.class).getContactGroup();
        return call;
    }


    //获取银行卡列表
    public Call<BaseResponse<List<BankInfo>>> getBankList() {

        Call<BaseResponse<List<BankInfo>>> call = retrofit.create(HttpService.class).getBankList();
        return call;
    }

    //上传头像
    public Call<BaseResponse<List<IconRep>>> upIcon(MultipartBody.Part file, String id) {

        Call<BaseResponse<List<IconRep>>> call = retrofit.create(HttpService.class).upIcon(file, "ANDROIDAPP", id);
        return call;
    }

    //创建群组
    public Call<BaseResponse<Integer>> createGroup(MultipartBody.Part file, String groupName) {

        Call<BaseResponse<Integer>> call = retrofit.create(HttpService.class).createGroup(file, "ANDROIDAPP", groupName);
        return call;
    }

    //获取评价列表
    public Call<BaseResponse<List<DoctorEvaluate>>> getDoctorEvaluate(Map<String, String> map) {

        Call<BaseResponse<List<DoctorEvaluate>>> call = retrofit.create(HttpService.class).getDoctorEvaluate(map);
        return call;
    }

    //服务状态
    public Call<BaseResponse<DoctorJuggeInfo>> getDoctorJuggeInfo() {

        Call<BaseResponse<DoctorJuggeInfo>> call = retrofit.create(HttpService.class).getDoctorJuggeInfo();
        return call;
    }

    //获取签约总数
    public Call<BaseResponse<DoctorSignState>> getDoctorSignState() {

        Call<BaseResponse<DoctorSignState>> call = retrofit.create(HttpService.class).getDoctorSignState();
        return call;
    }

    //修改个人基本信息
    public Call<BaseResponse<String>> modifyUserInfo(Map<String, String> map) {

        Call<BaseResponse<String>> call = retrofit.create(HttpService.class).modifyUserInfo(map);
        return call;
    }

    //修改头像
    public Call<BaseResponse<String>> modifyUserIcon(MultipartBody.Part file, String id) {

        Call<BaseResponse<String>> call = retrofit.create(HttpService.class).modifyUserIcon(file, "ANDROIDAPP", id);
        return call;
    }

    //获取用户基本信息
    public Call<BaseResponse<UserBaseDetail>> getUserDetail(String id) {

        Call<BaseResponse<UserBaseDetail>> call = retrofit.create(HttpService.class).getUserDetail(id);
        return call;
    }

    //其他用户主页信息
    public Call<BaseResponse<UserInfo>> getNewUserInfo(Map<String, String> map) {

        Call<BaseResponse<UserInfo>> call = retrofit.create(HttpService.class).getNewUserInfo(map);
        return call;
    }

    //当前用户信息
    public Call<BaseResponse<UserInfo>> getUserInfo(Map<String, String> map) {

        Call<BaseResponse<UserInfo>> call = retrofit.create(HttpService.class).getUserInfo(map);
        return call;
    }

    //修改备注
    public Call<BaseResponse<Boolean>> updateRemark(long userId,String remark) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).updateRemark(userId,remark);
        return call;
    }

    //更新首页表
    public Call<BaseResponse<Boolean>> updateAllUser(String remark) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).updateAllUser(remark);
        return call;
    }

    //随访列表
    public Call<BaseResponse<List<ApplyItem>>> getApplyList(Integer status) {

        Call<BaseResponse<List<ApplyItem>>> call = retrofit.create(HttpService.class).getApplyList(status);
        return call;
    }

    //获取病历列表
    public Call<BaseResponse<List<RecordItem>>> getRecordList(Map<String, String> map) {

        Call<BaseResponse<List<RecordItem>>> call = retrofit.create(HttpService.class).getRecordList(map);
        return call;
    }

    //查看病历 历次体检记录
    public Call<BaseResponse<List<CommonHistroyReponse>>> getHistroyInfo(HistoryCheckRequest request) {

        Call<BaseResponse<List<CommonHistroyReponse>>> call = retrofit.create(HttpService.class).getHistroyInfo(request.getUserId(), request.getType(), request.getPageNo(), request.getPageSize());
        return call;
    }

    //查看评估
    public Call<BaseResponse<HealthAssess>> getRecordEvalute(long userId, long recordId) {

        Call<BaseResponse<HealthAssess>> call = retrofit.create(HttpService.class).getRecordEvalute(userId, recordId);
        return call;
    }

    //查看检测结果
    public Call<BaseResponse<CommonHealthData>> getHealthRecode(long userId, long recordId, int type) {

        Call<BaseResponse<CommonHealthData>> call = retrofit.create(HttpService.class).getHealthRecode(userId, recordId, type);
        return call;
    }

    //查看身体组成
    public Call<BaseResponse<BodyComposition>> getHealthBodyRecode(long userId, long recordId) {

        Call<BaseResponse<BodyComposition>> call = retrofit.create(HttpService.class).getHealthBodyRecode(userId, recordId,3);
        return call;
    }

    //查看病历 历次问诊记录
    public Call<BaseResponse<List<CommonHistroyReponse>>> getHistroyRecordInfo(HistoryCheckRequest request) {

        Call<BaseResponse<List<CommonHistroyReponse>>> call = retrofit.create(HttpService.class).getHistroyRecordInfo(request.getUserId(), request.getType(), request.getPageNo(), request.getPageSize());
        return call;
    }

//=======================================wallet=======================================

    //获取钱包信息
    public Call<BaseResponse<Wallet>> getWalletInfo() {

        Call<BaseResponse<Wallet>> call = retrofit.create(HttpService.class).getWalletInfo();
        return call;
    }

    //获取银行卡列表
    public Call<BaseResponse<List<AccountItem>>> getCardList() {

        Call<BaseResponse<List<AccountItem>>> call = retrofit.create(HttpService.class).getCardList();
        return call;
    }

    //获取钱包列表
    public Call<BaseResponse<List<BalanceDetail>>> getCapitalList() {

        Call<BaseResponse<List<BalanceDetail>>> call = retrofit.create(HttpService.class).getCapitalList();
        return call;
    }

    //设置银行卡状态
    public Call<BaseResponse<Boolean>> setCapitalDefault(long id,int  status) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).setCapitalDefault(id,status);
        return call;
    }

    //获取默认银行卡
    public Call<BaseResponse<AccountItem>> getDefaultCard() {

        Call<BaseResponse<AccountItem>> call = retrofit.create(HttpService.class).getDefaultCard();
        return call;
    }

    //提交提现申请
    public Call<BaseResponse<Boolean>> submitWithDraw(Map<String,String> map) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).submitWithDraw(map);
        return call;
    }

    //建议反馈
    public Call<BaseResponse> suggestCommit(SuggestRequest request) {

        Call<BaseResponse> call = retrofit.create(HttpService.class).suggestCommit(request.getOrigen(),request.getTitle(),request.getContent());
        return call;
    }

    //修改密码
    public Call<BaseResponse> changePassword(String oldPassword, String newPassword, String repeatPassword) {

        Call<BaseResponse> call = retrofit.create(HttpService.class).changePassword(oldPassword, newPassword, repeatPassword);
        return call;
    }

    //群组信息
    public Call<BaseResponse<GroupDetail>> getGroupDetail(long groupId) {

        Call<BaseResponse<GroupDetail>> call = retrofit.create(HttpService.class).getGroupDetail(groupId);
        return call;
    }

    //群成员列表
    public Call<BaseResponse<List<GroupMemberResponse>>> getGroupMember(long groupId, int pageNo) {

        Call<BaseResponse<List<GroupMemberResponse>>> call = retrofit.create(HttpService.class).getGroupMember(groupId, pageNo);
        return call;
    }

    //添加群成员
    public Call<BaseResponse<Boolean>> addGroupMember(long groupId, String phone) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).addGroupMember(groupId, phone);
        return call;
    }

    //删除群成员
    public Call<BaseResponse<Boolean>> deleteGroupMember(long groupId, String phone) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).deleteGroupMember(groupId, phone);
        return call;
    }

    //获取群消息
    public Call<BaseResponse<List<GroupMessage>>> getGroupMessage(long groupId, int pageNo, int pageSize) {

        Call<BaseResponse<List<GroupMessage>>> call = retrofit.create(HttpService.class).getGroupMessage(groupId, pageNo, pageSize);
        return call;
    }

    //解散群
    public Call<BaseResponse<Boolean>> deleteGroup(long groupId) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).deleteGroupMessage(groupId);
        return call;
    }

    //修改头像
    public Call<BaseResponse<Boolean>> updateGroup(MultipartBody.Part file, long groupId) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).updateGroup(file, "ANDROIDAPP", groupId);
        return call;
    }

    //修改群名称
    public Call<BaseResponse<Boolean>> updateGroup(Map<String, String> map) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).updateGroup(map);
        return call;
    }

    //获取系统消息列表
    public Call<BaseResponse<List<SystemMessageItem>>> getSystemMessage(int type, int pageNo, int pageSize) {

        Call<BaseResponse<List<SystemMessageItem>>> call = retrofit.create(HttpService.class).getSystemMessage(type, pageNo, pageSize);
        return call;
    }

    //获取系统消息列表
    public Call<BaseResponse<List<SystemMessageItem>>> getFirstSystemMessage() {

        Call<BaseResponse<List<SystemMessageItem>>> call = retrofit.create(HttpService.class).getFirstSystemMessage();
        return call;
    }


    //更新列表图标状态
    public Call<BaseResponse<Boolean>> upDataState(String ids) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).upDataState(ids);
        return call;
    }

    //获取用户信息
    public Call<BaseResponse<Account>> getDoctorInfo() {

        Call<BaseResponse<Account>> call = retrofit.create(HttpService.class).getDoctorInfo();
        return call;
    }

    //回复签约请求
    public Call<BaseResponse<Boolean>> answerSign(long id,int status,int result) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).answerSign(status,id,result);
        return call;
    }

    //获取验证码
    public Call<BaseResponse<String>> getIdentifyCode2(Map<String, String> map) {

        Call<BaseResponse<String>> call = retrofit.create(HttpService.class).getIdentifyCode2(map);
        return call;
    }

    /**
     * 服务人次加1
     */
    public Call<BaseResponse> addServiceNum() {

        Call<BaseResponse> call = retrofit.create(HttpService.class).addServiceNum();
        return call;
    }

    /**
     * 获取病人信息
     */
    public Call<BaseResponse<List<PatientInformation>>> getPatientInformation(String patientId) {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogHelper.i("OkHttp====message " + message);
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        Retrofit retrofit1 = new Retrofit.Builder()
                .baseUrl(patientApiUrl)
                .addConverterFactory(GsonConverterFactory.create())//为Retrofit添加json转换器
                .client(new OkHttpClient.Builder()
                        .addInterceptor(new CommonInterceptor())
                        .addInterceptor(interceptor)
                        .build())
                .build();

        Call<BaseResponse<List<PatientInformation>>> call = retrofit1.create(HttpService.class).getPatientInformation(patientId);
        return call;
    }

    /**
     * 获取医生评价汇总
     */
    public Call<BaseResponse<DoctorEvaluation>> getDoctorEvaluation() {

        Call<BaseResponse<DoctorEvaluation>> call = retrofit.create(HttpService.class).getDoctorEvaluation( );
        return call;
    }
    /**
     * 绑定手机号
     */
    public Call<BaseResponse<Boolean>> bindPhone(String phone, String identfiyCode) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).bindPhone(phone, identfiyCode);
        return call;
    }

    /**
     * 修改个人手机号
     */
    public Call<BaseResponse<Boolean>> changePhone(String phone, String identifyCode,String newPhone,String newIdentifyCode) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).changePhone(phone, identifyCode , newPhone,newIdentifyCode);
        return call;
    }

    //转诊通知列表
    public Call<BaseResponse<List<ChatNotify>>> getChatNotifyList(int type) {

        Call<BaseResponse<List<ChatNotify>>> call = retrofit.create(HttpService.class).getChatNotifyList(type);
        return call;
    }

    //获取一个转诊通知详细消息
    public Call<BaseResponse<ChatNotify>> getChatNotify(long id) {

        Call<BaseResponse<ChatNotify>> call = retrofit.create(HttpService.class).getChatNotify(id);
        return call;
    }

    /**
     * 过滤获取通讯录用户和群组
     */
    public Call<BaseResponse<List<ContactUser>>> getFilterContactUser(Map<String,String> map) {

        Call<BaseResponse<List<ContactUser>>> call = retrofit.create(HttpService.class).getFilterContactUser(map);
        return call;
    }

    /**
     * 获取我的医生团队列表
     */
    public Call<BaseResponse<TeamListBean>> getOwnTeamList() {

        Call<BaseResponse<TeamListBean>> call = retrofit.create(HttpService.class).getOwnTeamList();
        return call;
    }

    /**
     * 获取最新团队
     */
    public Call<BaseResponse<List<NewTeam>>> getNewTeamList() {
        Call<BaseResponse<List<NewTeam>>> call = retrofit.create(HttpService.class).getNewTeamList();
        return call;
    }

    /**
     * 获取医生团队列表
     */
    public Call<BaseResponse<List<TeamListInfo>>> getTeamList(Map<String,String> map) {
        Call<BaseResponse<List<TeamListInfo>>> call = retrofit.create(HttpService.class).getTeamList(map);
        return call;
    }

    /**
     * 获取医生团队详情
     */
    public Call<BaseResponse<TeamDetail>> getTeamInfo(int id) {
        Call<BaseResponse<TeamDetail>> call = retrofit.create(HttpService.class).getTeamInfo(id);
        return call;
    }

    /**
     * 取消申请团队
     */
    public Call<BaseResponse<Boolean>> cancleApply(int teamId) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).cancleApply(teamId);
        return call;
    }
    /**
     * 申请加入团队
     */
    public Call<BaseResponse<Boolean>> joinTeam(int teamId) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).joinTeam(teamId);
        return call;
    }

    /**
     * 获取团队成员信息
     */
    public Call<BaseResponse<DoctorInfo>> getDoctorInfo(int teamId, int userId) {

        Call<BaseResponse<DoctorInfo>> call = retrofit.create(HttpService.class).getDoctorInfo(teamId,userId);
        return call;
    }

    /**
     * 获取最新加入成员
     */
    public Call<BaseResponse<List<NewMember>>> getNewMemberList() {
        Call<BaseResponse<List<NewMember>>> call = retrofit.create(HttpService.class).getNewMemberList();
        return call;
    }

    /**
     * 回复申请加入团队
     */
    public Call<BaseResponse<Boolean>> answerJoinTeam(int teamId,long  userId,int status) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).answerJoinTeam(teamId,userId,status);
        return call;
    }

    /**
     * 设置个人标签
     */
    public Call<BaseResponse<Boolean>> setTags(long userId,String  tags) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).setTag(userId,tags);
        return call;
    }

    /**
     * 把成员t出团队
     */
    public Call<BaseResponse<Boolean>> teamKick(int teamId,long  userId) {

        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).teamKick(teamId,userId);
        return call;
    }

    /**
     * 获取创建推广群组测试
     */
    public Call<BaseResponse<GroupInfo>> getListDoctor(long  teamId) {

        Call<BaseResponse<GroupInfo>> call = retrofit.create(HttpService.class).getListDoctor(teamId);
        return call;
    }

    /**
     * 获取当前登录用户签名状态
     */
    public Call<BaseResponse<Integer>> getDoctorSignStatus() {
        Call<BaseResponse<Integer>> call = retrofit.create(HttpService.class).getDoctorSignStatus();
        return call;
    }

    /**
     * 签名信息变更
     */
    public Call<BaseResponse<Boolean>> signChange(CertifiChange certifiChange) {
        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).signChange(certifiChange.getName(),certifiChange.getProfImg(),certifiChange.getProfType(),certifiChange.getProfId(),certifiChange.getHospitalId(),certifiChange.getDeptId(),certifiChange.getWorkyear());
        return call;
    }

    /**
     * 按关键字获取医生列表
     */
    public Call<BaseResponse<List<TeamDoctorIcon>>> getDoctorList(String keyWord) {
        Call<BaseResponse<List<TeamDoctorIcon>>> call = retrofit.create(HttpService.class).getDoctorList(keyWord);
        return call;
    }


    /**
     * 创建团队
     */
    public Call<BaseResponse<Boolean>> createTeam(String teamName,String teamIntro,String teamIcon,String doctorIds) {
        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).createTeam(teamName,teamIntro,teamIcon,doctorIds);
        return call;
    }

    /**
     * 获取团队信息
     */
    public Call<BaseResponse<ApplyTeamDetail>> getCreateTeamInfo(int id) {
        Call<BaseResponse<ApplyTeamDetail>> call = retrofit.create(HttpService.class).getCreateTeam(id);
        return call;
    }

    /**
     * 更改创建团队申请信息
     */
    public Call<BaseResponse<Boolean>> updateApplyTeam(int id, Map<String,String> map) {
        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).updateApplyTeam(id,map);
        return call;
    }

    /**
     * 修改团队信息
     */
    public Call<BaseResponse<Boolean>> updateTeamInfo(int id, Map<String,String> map) {
        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).updateTeamInfo(id,map);
        return call;
    }

    /**
     * 添加添加团队成员
     */
    public Call<BaseResponse<Boolean>> updateTeamMember(String userIds, int teamId) {
        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).updateTeamMember(userIds,teamId);
        return call;
    }

    /**
     * 应答邀请加入团队
     */
    public Call<BaseResponse<Boolean>> answerTeamInvite(int teamId,int status) {
        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).answerTeamInvite(teamId,status);
        return call;
    }

    /**
     * 获取申请加入团队
     */
    public Call<BaseResponse<List<NewTeam>>> getApplyTeamList() {
        Call<BaseResponse<List<NewTeam>>> call = retrofit.create(HttpService.class).getApplyTeamList();
        return call;
    }

    /**
     * 邀请加入团队
     */
    public Call<BaseResponse<List<NewTeam>>> getInviteTeamList() {
        Call<BaseResponse<List<NewTeam>>> call = retrofit.create(HttpService.class).getInviteTeamList();
        return call;
    }

    /**
     * 获取申请加入团队成员
     */
    public Call<BaseResponse<List<NewMember>>> getApplyMemberList() {
        Call<BaseResponse<List<NewMember>>> call = retrofit.create(HttpService.class).getApplyMemberList();
        return call;
    }

    /**
     * 邀请加入团队成员
     */
    public Call<BaseResponse<List<NewMember>>> getInviteMemberList() {
        Call<BaseResponse<List<NewMember>>> call = retrofit.create(HttpService.class).getInviteMemberList();
        return call;
    }


    /**
     * 我的签约
     */
    public Call<BaseResponse<SignTotal>> getSignTotal() {
        Call<BaseResponse<SignTotal>> call = retrofit.create(HttpService.class).getSignTotal();
        return call;
    }


    /**
     * 转让管理员
     */
    public Call<BaseResponse<Boolean>> transferTeamLeader(int teamId,int userId) {
        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).transferTeamLeader(teamId,userId);
        return call;
    }


    /**
     * 退出团队
     */
    public Call<BaseResponse<Boolean>> signOutTeam(int teamId) {
        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).signOutTeam(teamId);
        return call;
    }

    /**
     *获取申请处方信息
     */
    public Call<BaseResponse<List<PrescriptionApplyInfo>>> getApplyPrescriptionList(int operationType,int pageNo,int pageSize) {
        Call<BaseResponse<List<PrescriptionApplyInfo>>> call = retrofit.create(HttpService.class).getApplyPrescriptionList(operationType,pageNo,pageSize);
        return call;
    }

    /**
     * 已审核处方列表
     */
    public Call<BaseResponse<List<PrescriptionDetailList>>> getPrescriptionList(int pageNo,int pageSize) {
        Call<BaseResponse<List<PrescriptionDetailList>>> call = retrofit.create(HttpService.class).getPrescriptionList(pageNo,pageSize);
        return call;
    }

    /**
     * 获取待开具处方详情
     */
    public Call<BaseResponse<PrescriptionApplyDetail>> getPrescriptionApplyDetail(int id) {
        Call<BaseResponse<PrescriptionApplyDetail>> call = retrofit.create(HttpService.class).getPrescriptionApplyDetail(id);
        return call;
    }

    /**
     * 开具处方
     */
    public Call<BaseResponse<PrescriptionStatus>> newPrescription(String requestType,Map<String,String> maps) {
        Call<BaseResponse<PrescriptionStatus>> call = retrofit.create(HttpService.class).newPrescription(requestType,maps);
        return call;
    }

    /**
     * 获取处方详情
     */
    public Call<BaseResponse<PrescriptionDetail>> getPrescriptionDetail(int id) {
        Call<BaseResponse<PrescriptionDetail>> call = retrofit.create(HttpService.class).getPrescriptionDetail(id);
        return call;
    }

    /**
     * 审核处方
     */
    public Call<BaseResponse<PrescriptionStatus>> examinePrescription(long id,int status,int description) {
        Call<BaseResponse<PrescriptionStatus>> call = retrofit.create(HttpService.class).examinePrescription(id,status,description);
        return call;
    }

    /**
     * 开药的医生获取处方列表
     */
    public Call<BaseResponse<List<PrescriptionDetailList>>> getDoctorPrescriptionList(int operationType) {
        Call<BaseResponse<List<PrescriptionDetailList>>> call = retrofit.create(HttpService.class).getDoctorPrescriptionList(operationType);
        return call;
    }

    /**
     * 获取药品详情
     */
    public Call<BaseResponse<List<String>>> getApplyDetailList(int id) {
        Call<BaseResponse<List<String>>> call = retrofit.create(HttpService.class).getApplyDetailList(id);
        return call;
    }

    /**
     * 获取随访记录列表
     */
    public Call<BaseResponse<List<SuifangRecord>>> getSuifangList(int userId) {
        Call<BaseResponse<List<SuifangRecord>>> call = retrofit.create(HttpService.class).getSuifangList(userId);
        return call;
    }

    /**
     * 获取版本信息
     */
    public Call<BaseResponse<Version>> getVersion() {
        Call<BaseResponse<Version>> call = retrofit.create(HttpService.class).getVersion();
        return call;
    }

    /**
     * 执业医生取消异常上报回复确认
     */
    public Call<BaseResponse<Boolean>> applyUnSignSure(int id,int status) {
        Call<BaseResponse<Boolean>> call = retrofit.create(HttpService.class).applyUnSignSure(id, status);
        return call;
    }
}
