/*
 * Declares the app's backend HTTP endpoints for Retrofit, which builds the implementation. Every
 * method is a POST to a path relative to the configured base URL. Each sends its single argument
 * as the request body through the configured converter and returns an RxJava Observable of
 * MResponse wrapping the typed payload. Request payloads are wrapped in RequestParams or, for
 * paged queries, PageRequestParams. Most list results arrive as CommonListResponse, but
 * qryHospitalAreaByHospitalId yields a bare List. Several methods share one path with different
 * result types, such as report/reportList and register/queryRegSubDetailById, so the method chosen
 * decides how the same reply is parsed.
 */
package appframe.network.retrofit;

import appframe.network.request.AppointmentParams;
import appframe.network.request.AppraiseParams;
import appframe.network.request.CommonParams;
import appframe.network.request.CommonPayParams;
import appframe.network.request.CommonReportParams;
import appframe.network.request.CommonUserActionParams;
import appframe.network.request.DepartmentParams;
import appframe.network.request.DoctorParams;
import appframe.network.request.LoginParams;
import appframe.network.request.MotherParams;
import appframe.network.request.PageRequestParams;
import appframe.network.request.RequestParams;
import appframe.network.request.SubscriptionRegisterParams;
import appframe.network.response.CommonListResponse;
import appframe.network.response.MResponse;

import com.torrivio.yzuser.model.AppraiseDataBean;
import com.torrivio.yzuser.model.DepartNewScheduleInfoBean;
import com.torrivio.yzuser.model.DepartmentCategory;
import com.torrivio.yzuser.model.DepartmentDetailInfo;
import com.torrivio.yzuser.model.DepartmentScheduleInfoBean;
import com.torrivio.yzuser.model.DoctorDetailInfo;
import com.torrivio.yzuser.model.DoctorInfoBean;
import com.torrivio.yzuser.model.DrugBean;
import com.torrivio.yzuser.model.ECardBalanceBean;
import com.torrivio.yzuser.model.HosChageBean;
import com.torrivio.yzuser.model.HospitalInfoBean;
import com.torrivio.yzuser.model.HospitalizationDayExpense;
import com.torrivio.yzuser.model.HospitalizationPayBean;
import com.torrivio.yzuser.model.IsExistsBean;
import com.torrivio.yzuser.model.LoginCodeBean;
import com.torrivio.yzuser.model.LoginInfoBean;
import com.torrivio.yzuser.model.MedicalExamBean;
import com.torrivio.yzuser.model.MotherBean;
import com.torrivio.yzuser.model.MotherDetailBean;
import com.torrivio.yzuser.model.NewsBean;
import com.torrivio.yzuser.model.OrderChannelInfoBean;
import com.torrivio.yzuser.model.OrderInfoBean;
import com.torrivio.yzuser.model.OutpatientPayClinicnolistBean;
import com.torrivio.yzuser.model.OutpatientPayItemBean;
import com.torrivio.yzuser.model.OutpatientPayItemFeeDetailBean;
import com.torrivio.yzuser.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.yzuser.model.OutpatientSourceBean;
import com.torrivio.yzuser.model.PatientCardInfoBean;
import com.torrivio.yzuser.model.PatientExpenseBean;
import com.torrivio.yzuser.model.PatientInfoBean;
import com.torrivio.yzuser.model.PatientOutInfoBean;
import com.torrivio.yzuser.model.PatientPartBean;
import com.torrivio.yzuser.model.PhysicalDetailBean;
import com.torrivio.yzuser.model.PhysicalResultBean;
import com.torrivio.yzuser.model.QueueAddBean;
import com.torrivio.yzuser.model.QueueInformationBean;
import com.torrivio.yzuser.model.QueueUpBean;
import com.torrivio.yzuser.model.ReportBean;
import com.torrivio.yzuser.model.ReportDetailBean;
import com.torrivio.yzuser.model.SatisfactionBean;
import com.torrivio.yzuser.model.SubscriptionRegisterInfoBean;
import com.torrivio.yzuser.model.TablesByDeptBean;
import com.torrivio.yzuser.model.UserInfoBean;
import com.torrivio.yzuser.model.VisitTimeBean;
import com.torrivio.yzuser.model.WebsiteColumnBean;
import com.torrivio.yzuser.model.WebsiteHospitalInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    //登录
    @POST("auth/appLogin")
    Observable<MResponse<LoginInfoBean>> login(@Body RequestParams<LoginParams> loginParamsRequestParams);

    //发送验证码
    @POST("auth/sendValidCode")
    Observable<MResponse<LoginInfoBean>> sendValidCode(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //获取验证码
    @POST("auth/sendValidCode")
    Observable<MResponse<Object>> getValidCode(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //验证验证码
    @POST("auth/validateShort")
    Observable<MResponse<Object>> validCode(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //注册
    @POST("auth/registerUser")
    Observable<MResponse<Object>> register(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //查询患者信息
    @POST("patient/qryPatientRealTime")
    Observable<MResponse<PatientInfoBean>> qryPatientRealTime(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //查询栏目列表
    @POST("content/queryCategories")
    Observable<MResponse<CommonListResponse<WebsiteColumnBean>>> queryWebsiteColumnList(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //医院信息
    @POST("hospital/qryHospitalById")
    Observable<MResponse<WebsiteHospitalInfoBean>> queryWebsiteHospitalInfo(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //查询新闻
    @POST("content/queryNews")
    Observable<MResponse<CommonListResponse<NewsBean>>> queryWebsiteNews(@Body PageRequestParams<CommonParams> commonParamsRequestParams);


    /**
     * -------------------------------------1号台----------------------------------------
     **/
    //验证用户是否存在
    @POST("auth/qryPatientsByUName")
    Observable<MResponse<IsExistsBean>> qryPatientsByUName(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //动态码登录
    @POST("auth/dynamicLogin")
    Observable<MResponse<LoginCodeBean>> dynamicLogin(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //退出登录
    @POST("logout")
    Observable<MResponse<Object>> logout(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //跨院校验
    @POST("patient/confirmPatientVerifyYd")
    Observable<MResponse<PatientInfoBean>> confirmPatientVerifyYd(@Body RequestParams<CommonUserActionParams> commonUserActionParamsRequestParams);

    //重新发送跨院校验码
    @POST("patient/resendEmpiCodeYd")
    Observable<MResponse<PatientInfoBean>> resendEmpiCodeYd(@Body RequestParams<CommonUserActionParams> commonUserActionParamsRequestParams);

    //跨院绑卡
    @POST("patient/confirmPatientVerifyYd")
    Observable<MResponse<Object>> confirmPatientVerify(@Body RequestParams<CommonUserActionParams> commonUserActionParamsRequestParams);

    //跨院绑卡发送短信验证码
    @POST("patient/sendCodeYd")
    Observable<MResponse<Object>> patientSendcode(@Body RequestParams<CommonUserActionParams> commonUserActionParamsRequestParams);

    //查询用户信息
    @POST("userinfo/qryUserInfo")
    Observable<MResponse<UserInfoBean>> queryUserInfo(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //查询就诊人
    @POST("patient/patientList")
    Observable<MResponse<CommonListResponse<PatientInfoBean>>> queryPatientList(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //添加就诊人
    @POST("patient/addPatientCard")
    Observable<MResponse<Object>> addPatientCard(@Body RequestParams<CommonUserActionParams> commonUserActionParamsRequestParams);

    //修改就诊人信息
    @POST("patient/updatePatient")
    Observable<MResponse<PatientInfoBean>> updatePatientInfo(@Body RequestParams<CommonUserActionParams> commonUserActionParamsRequestParams);

    //删除就诊人
    @POST("patient/delPatient")
    Observable<MResponse<Object>> deletePatient(@Body RequestParams<CommonUserActionParams> commonUserActionParamsRequestParams);

    //选择默认就诊卡
    @POST("patient/updateDefaultPatient")
    Observable<MResponse<Object>> updateDefaultPatient(@Body RequestParams<CommonUserActionParams> commonUserActionParamsRequestParams);

    //查询就诊卡
    @POST("patient/qryPatientCardList")
    Observable<MResponse<CommonListResponse<PatientCardInfoBean>>> queryPatientCardList(@Body RequestParams<CommonUserActionParams> commonUserActionParamsRequestParams);

    //快速查询就诊卡
    @POST("patient/qryPatientCardByIdCard")
    Observable<MResponse<PatientCardInfoBean>> queryPatientCard(@Body RequestParams<CommonUserActionParams> commonUserActionParamsRequestParams);

    //删除就诊卡
    @POST("patient/deletePatientCard")
    Observable<MResponse<Object>> deletePatientCard(@Body RequestParams<CommonUserActionParams> commonUserActionParamsRequestParams);

    //添加建议
    @POST("suggest/addSuggestInfo")
    Observable<MResponse<Object>> addSuggest(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //修改密码
    @POST("userinfo/modifyPassword")
    Observable<MResponse<Object>> updateSettingPassword(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //重置密码
    @POST("auth/updatePwd")
    Observable<MResponse<Object>> updatePwd(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //修改头像
    @POST("userinfo/changeHeadPic")
    Observable<MResponse<Object>> changeHeadPic(@Body RequestParams<CommonUserActionParams> commonUserActionParamsRequestParams);

    //修改用户信息
    @POST("userinfo/updateUserinfo")
    Observable<MResponse<Object>> modifyUserInfo(@Body RequestParams<UserInfoBean> userInfoBeanRequestParams);

    //获取支持的支付通道
    @POST("order/UnifiedOrder")
    Observable<MResponse<OrderChannelInfoBean>> selectPayChannel(@Body RequestParams<CommonPayParams> commonPayParamsRequestParams);

    //创建订单
    @POST("order/createOrder")
    Observable<MResponse<OrderInfoBean>> createOrder(@Body RequestParams<CommonPayParams> commonPayParamsRequestParams);

    //查询订单状态
    @POST("order/qryOrderStatus")
    Observable<MResponse<OrderInfoBean>> queryOrderStatus(@Body RequestParams<CommonPayParams> commonPayParamsRequestParams);

    //查询订单记录
    @POST("order/qryPaidRecord")
    Observable<MResponse<CommonListResponse<OrderInfoBean>>> queryPaidOrder(@Body RequestParams<CommonPayParams> commonPayParamsRequestParams);

    //查询订单详情
    @POST("outpatient/qryOutpatientPaidDetails")
    Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> queryPaidOrderDetial(@Body RequestParams<CommonPayParams> commonPayParamsRequestParams);

//---------------------------------------------科室信息---------------------------------------------------------
    //查询科室
    @POST("department/qryAllDepartmentRealTime")
    Observable<MResponse<CommonListResponse<DepartmentCategory>>> queryDepartmentList(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //科室详情
    @POST("department/qryDeptIntroduce")
    Observable<MResponse<DepartmentDetailInfo>> getDepartmentInfo(@Body RequestParams<DepartmentParams> departmentParamsRequestParams);


    /**
     * -------------------------------------挂号----------------------------------------
     **/

    //查询分院
    @POST("hospital/qryHospitalAreaByHospitalId")
    Observable<MResponse<List<HospitalInfoBean>>> qryHospitalAreaByHospitalId(@Body RequestParams<SubscriptionRegisterParams> subscriptionRegisterParamsRequestParams);

    //分院改变获取该院区下的科室信息
    @POST("schedule/qryScheduleTablesByDept")
    Observable<MResponse<CommonListResponse<TablesByDeptBean>>> queryScheduleTablesByDept(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //获取医生列表
    @POST("doctor/qryDoctorsByDepartmentId")
    Observable<MResponse<CommonListResponse<DoctorInfoBean>>> getDoctorList(@Body RequestParams<DepartmentParams> departmentParamsRequestParams);

    //获取医生介绍
    @POST("doctor/qryDocIntroduce")
    Observable<MResponse<DoctorDetailInfo>> getDoctorInfo(@Body RequestParams<DoctorParams> departmentParamsRequestParams);

    //查询挂号表
    @POST("schedule/qrySchedule")
    Observable<MResponse<DepartNewScheduleInfoBean>> queryScheduleByDay(@Body PageRequestParams<AppointmentParams> pageRequestParamsRequestParams);

    //查询预约表
    @POST("schedule/qryByClinicDate")
    Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByPeriod(@Body PageRequestParams<AppointmentParams> pageRequestParamsRequestParams);

    //查询医生就诊时间
    @POST("schedule/qryVisitTime")
    Observable<MResponse<CommonListResponse<VisitTimeBean>>> queryVisitTime(@Body RequestParams<AppointmentParams> pageRequestParamsRequestParams);

    //添加预约单
    @POST("subscription/addSubscriptionRealTime")
    Observable<MResponse<SubscriptionRegisterInfoBean>> addSubscription(@Body RequestParams<SubscriptionRegisterParams> subscriptionRegisterParamsRequestParams);

    //取消预约单
    @POST("subscription/cancelSubscriptionRealTime")
    Observable<MResponse<SubscriptionRegisterInfoBean>> cancelSubscription(@Body RequestParams<SubscriptionRegisterParams> subscriptionRegisterParamsRequestParams);

    //查询挂号单信息
    @POST("register/queryOrderFrmHisRealTime")
    Observable<MResponse<CommonListResponse<SubscriptionRegisterInfoBean>>> queryRegister(@Body RequestParams<SubscriptionRegisterParams> subscriptionRegisterParamsRequestParams);

    //添加挂号单
    @POST("register/addRegisterRealTime")
    Observable<MResponse<SubscriptionRegisterInfoBean>> addRegister(@Body RequestParams<SubscriptionRegisterParams> subscriptionRegisterParamsRequestParams);

    //取消挂号单
    @POST("register/cancelRegisterRealTime")
    Observable<MResponse<SubscriptionRegisterInfoBean>> cancelRegister(@Body RequestParams<SubscriptionRegisterParams> subscriptionRegisterParamsRequestParams);

    //查询挂号单详情
    @POST("register/queryRegSubDetailById")
    Observable<MResponse<SubscriptionRegisterInfoBean>> queryRegDetail(@Body RequestParams<SubscriptionRegisterParams> subscriptionRegisterParamsRequestParams);

    //查询预约单详情
    @POST("register/queryRegSubDetailById")
    Observable<MResponse<SubscriptionRegisterInfoBean>> queryRegSubDetail(@Body RequestParams<SubscriptionRegisterParams> subscriptionRegisterParamsRequestParams);


    /**
     * -------------------------------------门诊缴费----------------------------------------
     **/

    //查询就诊号列表
    @POST("outpatient/qryClinicNoList")
    Observable<MResponse<CommonListResponse<OutpatientPayClinicnolistBean>>> queryClinicnolist(@Body RequestParams<CommonPayParams> commonParamsRequestParams);

    //查询未缴费信息
    @POST("outpatient/qryOutpatientPayRecords")
    Observable<MResponse<CommonListResponse<OutpatientPayItemBean>>> queryOutpatientPayRecord(@Body RequestParams<CommonPayParams> commonParamsRequestParams);

    //查询未缴费详情
    @POST("outpatient/qryOutpatientPayDetails")
    Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> queryOutpatientFeeDetail(@Body RequestParams<CommonPayParams> commonParamsRequestParams);

    //查询住院预缴金
    @POST("inhospital/qryPrepaidRecord")
    Observable<MResponse<HospitalizationPayBean>> queryPrepaidRecord(@Body RequestParams<CommonPayParams> commonParamsRequestParams);

    //查询住院预缴详情
    @POST("inhospital/qryPrepayDetail")
    Observable<MResponse<OutpatientPayItemFeeDetailBean>> queryPaidDetial(@Body RequestParams<CommonPayParams> commonParamsRequestParams);

    //住院就诊人信息
    @POST("patient/qryOutPatientInfo")
    Observable<MResponse<PatientOutInfoBean>> qryOutPatientInfo(@Body RequestParams<CommonPayParams> commonParamsRequestParams);

    //查询住院日消费
    @POST("inhospital/qryDayExpense")
    Observable<MResponse<HospitalizationDayExpense>> queryDayExpense(@Body RequestParams<CommonPayParams> commonParamsRequestParams);

    //查询住院记录
    @POST("inhospital/getPatientExpenseByDate")
    Observable<MResponse<CommonListResponse<PatientExpenseBean>>> queryInhospitalPaidOrder(@Body RequestParams<CommonPayParams> commonParamsRequestParams);

    /**
     * -------------------------------------就医导诊----------------------------------------
     **/

    //查询门诊号源
    @POST("smartGuide/queryOutpatientSource")
    Observable<MResponse<CommonListResponse<OutpatientSourceBean>>> queryOutpatientSource(@Body RequestParams<CommonParams> commonParamsRequestParams);


    /**
     * -------------------------------------我的模块----------------------------------------
     **/

    //查询预约单详情
    @POST("register/queryRegSubDetailById")
    Observable<MResponse<SubscriptionRegisterInfoBean>> querySubDetail(@Body RequestParams<SubscriptionRegisterParams> subscriptionRegisterParamsRequestParams);

    //查询检验检测
    @POST("medicalTechInfo/medicalTechInfoList")
    Observable<MResponse<CommonListResponse<DrugBean>>> medicalTechInfoList(@Body PageRequestParams<CommonParams> commonParamsPageRequestParams);

    //查询部位列表
    @POST("smartGuide/getPartList")
    Observable<MResponse<CommonListResponse<PatientPartBean>>> getPartList(@Body RequestParams<CommonParams> commonParamsPageRequestParams);

    //查询体检的套餐
    @POST("medicalExam/packageList")
    Observable<MResponse<CommonListResponse<MedicalExamBean>>> medicalExamList(@Body PageRequestParams<CommonParams> commonParamsPageRequestParams);

    //查询套餐内容
    @POST("medicalExam/packageDetail")
    Observable<MResponse<CommonListResponse<MedicalExamBean>>> medicalExamListDetail(@Body PageRequestParams<CommonParams> commonParamsPageRequestParams);

    //查询可选时间
    @POST("medicalExam/schedule")
    Observable<MResponse<CommonListResponse<MedicalExamBean>>> medicalExamSchedule(@Body PageRequestParams<CommonParams> commonParamsPageRequestParams);

    //取消体检预约
    @POST("medicalExam/examCancelSubscription")
    Observable<MResponse<MedicalExamBean>> examCancelSubscription(@Body PageRequestParams<CommonParams> commonParamsPageRequestParams);

    //查询我的体检预约
    @POST("medicalExam/mySubscriptions")
    Observable<MResponse<CommonListResponse<MedicalExamBean>>> mySubscriptionsList(@Body PageRequestParams<CommonParams> commonParamsPageRequestParams);

    //问卷调查
    @POST("survey/myQa")
    Observable<MResponse<CommonListResponse<SatisfactionBean>>> surveyMyQa(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //获取我的电子账户余额
    @POST("eCard/qryECardBalance")
    Observable<MResponse<ECardBalanceBean>> qryECardBalance(@Body RequestParams<CommonPayParams> commonPayParamsRequestParams);

    //查询收费项目
    @POST("department/queryItemList")
    Observable<MResponse<CommonListResponse<HosChageBean>>> queryItemList(@Body PageRequestParams<CommonParams> commonParamsPageRequestParams);

    //获取用药信息
    @POST("drugInfo/drugInfoList")
    Observable<MResponse<CommonListResponse<DrugBean>>> drugInfoList(@Body PageRequestParams<CommonParams> commonParamsPageRequestParams);

    //获取我的检测项信息
    @POST("report/reportList")
    Observable<MResponse<CommonListResponse<ReportBean>>> queryReportList(@Body RequestParams<CommonReportParams> commonReportParamsPageRequestParams);

    //获取我的检测项详情
    @POST("report/reportDetail")
    Observable<MResponse<ReportDetailBean>> queryReportDetail(@Body RequestParams<CommonReportParams> commonReportParamsRequestParams);

    //获取体检报告列表
    @POST("report/reportList")
    Observable<MResponse<CommonListResponse<PhysicalResultBean>>> queryReportMainPh(@Body RequestParams<CommonReportParams> commonReportParamsRequestParams);

    //获取体检报告详情
    @POST("report/reportDetail")
    Observable<MResponse<CommonListResponse<PhysicalDetailBean>>> queryReportPhDetail(@Body RequestParams<CommonReportParams> commonReportParamsRequestParams);


    //查询产检记录
    @POST("forcheck/qryForCheck")
    Observable<MResponse<CommonListResponse<MotherBean>>> queryCheckall(@Body RequestParams<MotherParams> motherParams);

    //添加产检提醒
    @POST("forcheck/addForCheckRemind")
    Observable<MResponse<Object>> addCheckremind(@Body RequestParams<MotherParams> motherParams);

    //更新产检提醒
    @POST("forcheck/updForCheckRemind")
    Observable<MResponse<Object>> updateCheckremind(@Body RequestParams<MotherParams> motherParams);
    //查询产检提醒
    @POST("forcheck/qryForCheckRemind")
    Observable<MResponse<MotherDetailBean>> queryCheckremind(@Body RequestParams<MotherParams> motherParams);

    //修改绑定的手机号
    @POST("userinfo/updateLoginName")
    Observable<MResponse<Object>> updateMobile(@Body RequestParams<CommonParams> commonParamsRequestParams);

    /**
     * Sends an AppraiseParams body, a request type used by no other method here. The payload is
     * typed Object, so callers get no typed result and can only inspect the MResponse wrapper to
     * learn how the submission went. Its path shares the appraise/ prefix with
     * getAppraiseTemplates.
     */
    @POST("appraise/addAppraise")
    Observable<MResponse<Object>> addAppraise(@Body RequestParams<AppraiseParams> appraiseParamsRequestParams);

    /**
     * Returns a single AppraiseDataBean rather than a list, even though the method name is plural.
     * The request uses the generic CommonParams body, not the AppraiseParams that addAppraise
     * sends. Changing the payload class here changes how the whole template reply is parsed for
     * every caller.
     */
    @POST("appraise/getAppraiseTemplate")
    Observable<MResponse<AppraiseDataBean>> getAppraiseTemplates(@Body RequestParams<CommonParams> commonParamsRequestParams);


    /**
     * -------------------------------------排队提醒----------------------------------------
     **/
    //添加排队提醒记录
    @POST("queueRemind/addQueueRemindRecord")
    Observable<MResponse<CommonListResponse<QueueAddBean>>> addQueueRemindRecord(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //修改排队提醒记录
    @POST("queueRemind/updateQueueRemindRecord")
    Observable<MResponse<CommonListResponse<QueueAddBean>>> updateQueueRemindRecord(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //删除排队提醒记录
    @POST("queueRemind/deleteQueueRemindRecord")
    Observable<MResponse<Object>> deleteQueueRemindRecord(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //查询排队提醒记录
    @POST("queueRemind/getQueueRemindRecord")
    Observable<MResponse<CommonListResponse<QueueUpBean>>> getQueueRemindRecord(@Body RequestParams<CommonParams> commonParamsRequestParams);

    //查询排队信息
    @POST("queueRemind/queryQueueInformation")
    Observable<MResponse<CommonListResponse<QueueInformationBean>>> queryQueueInformation(@Body RequestParams<CommonParams> commonParamsRequestParams);
}
