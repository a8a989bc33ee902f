/*
 * Builds the app's requests to the hospital service backend and returns each one as an RxJava
 * Observable of MResponse. Each public method fills a parameter object such as CommonParams,
 * CommonPayParams or SubscriptionRegisterParams from its arguments plus fixed values. It then
 * wraps that object in a RequestParams or PageRequestParams envelope with a request token and
 * calls the ApiService method of the same purpose. Calls sent with an empty token, and logout, use
 * the service from getService(NetPathConstants.SERVER_URL) directly, and every other call goes
 * through getProxy. Every result except syncLogin's passes through applySchedulers, and callers
 * reach the class through one lazily created shared instance.
 */
package appframe.network.retrofit;

import appframe.network.NetPathConstants;
import appframe.network.request.AppointmentParams;
import appframe.network.request.AppraiseItemParams;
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
import appframe.utils.TimeUtils;

import com.torrivio.yzuser.app.MyApplication;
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

/**
 * Takes getService, getProxy and applySchedulers from Api and holds no per-request state. Every
 * call builds fresh parameter and envelope objects, so concurrent requests never share a body.
 */
public class ApiWrapper extends Api {
    /**
     * The single shared instance, created by the first getInstance call and never replaced or
     * cleared afterwards.
     */
    private static ApiWrapper mInstance;

    /**
     * Private so that getInstance is the only way to obtain an object, which keeps the count of
     * instances at one.
     */
    private ApiWrapper() {
    }

    /**
     * Locks on the class object on every call, not only the first. Two threads arriving together
     * therefore cannot both see null and build two instances. Later calls still take the lock but
     * always return the same object.
     */
    public static ApiWrapper getInstance() {
        synchronized (ApiWrapper.class) {
            if (mInstance == null) {
                mInstance = new ApiWrapper();
            }
            return mInstance;
        }
    }

    /**
     * Asks Api for the service bound to NetPathConstants.SERVER_URL each time a request is built.
     * Whether the service object is reused between calls is decided inside getService. The
     * empty-token calls and logout call this directly.
     */
    private ApiService prepareApiService() {
        return getService(NetPathConstants.SERVER_URL);
    }

    /**
     * Wraps the service from prepareApiService with Api's getProxy. Every token-bearing call
     * except logout goes through this wrapper, so whatever the proxy adds applies to those calls
     * and not to the bare-service ones.
     */
    private ApiService getApiServiceProxy() {
        return getProxy(prepareApiService());
    }

    /**
     * Asks the server to send a verification code for user_name. The caller chooses info_type and
     * it is passed through unchanged. The token is an empty string and the bare service is used.
     */
    public Observable<MResponse<Object>> getValidCode(String user_name, String info_type) {
        CommonParams params = new CommonParams();
        params.user_name = user_name;
        params.info_type = info_type;
        // This fixed hospital id literal is repeated in most methods of the class rather than read
        // from one constant, so changing it means changing every copy.
        params.hospital_id = "yzdxfsyyadmin";
        RequestParams<CommonParams> params1 = new RequestParams<>();
        // The envelope always carries a token field. For requests made before login it holds an
        // empty string instead of the stored token.
        params1.requestToken = "";
        params1.requestData = params;

        return applySchedulers(prepareApiService().getValidCode(params1));
    }

    /**
     * Sends user_name, the typed valid_code and the caller's info_type with the fixed hospital id
     * and an empty token. The response body is untyped (Object), so callers can only use the
     * common MResponse fields.
     */
    public Observable<MResponse<Object>> validCode(String user_name, String valid_code, String info_type) {
        CommonParams params = new CommonParams();
        params.user_name = user_name;
        params.valid_code = valid_code;
        params.hospital_id = "yzdxfsyyadmin";
        params.info_type = info_type;
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = "";
        params1.requestData = params;

        return applySchedulers(prepareApiService().validCode(params1));
    }

    /**
     * Creates an account from name, password and code. user_type is fixed to "2", so every account
     * made through this method carries that type. The password string goes into the request
     * exactly as the caller passes it.
     */
    public Observable<MResponse<Object>> register(String user_name, String user_password, String valid_code) {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.user_name = user_name;
        params.user_password = user_password;
        params.valid_code = valid_code;
        params.user_type = "2";
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = "";
        params1.requestData = params;

        return applySchedulers(prepareApiService().register(params1));
    }

    /**
     * Sets a new password for user_name using a verification code. info_type is fixed to "2" here,
     * whereas getValidCode and validCode take it from the caller.
     */
    public Observable<MResponse<Object>> updatePwd(String user_name, String user_password, String valid_code) {
        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.user_name = user_name;
        params.user_password = user_password;
        params.valid_code = valid_code;
        params.info_type = "2";
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = "";
        params1.requestData = params;

        return applySchedulers(prepareApiService().updatePwd(params1));
    }

    /**
     * Looks up patients by account name and patient name with an empty token through the bare
     * service. It returns an IsExistsBean rather than a list.
     */
    public Observable<MResponse<IsExistsBean>> qryPatientsByUName(String user_name, String patient_name) {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.user_name = user_name;
        params.patient_name = patient_name;
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = "";
        params1.requestData = params;

        return applySchedulers(prepareApiService().qryPatientsByUName(params1));
    }

    /**
     * Sends the stored token with an empty CommonParams and no hospital id. It is the one
     * token-bearing call that uses the bare service instead of getApiServiceProxy.
     */
    public Observable<MResponse<Object>> logout() {

        CommonParams params = new CommonParams();
        RequestParams<CommonParams> params1 = new RequestParams<>();
        // The token is read from MyApplication at the moment the request is built. A token stored
        // later affects only requests built after that.
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(prepareApiService().logout(params1));
    }

    /**
     * Changes the account's phone number with a verification code, with info_type fixed to "3".
     * Unlike the pre-login calls, it sends the current token and goes through the proxy.
     */
    public Observable<MResponse<Object>> updateMobile(String user_name, String valid_code) {
        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.valid_code = valid_code;
        params.user_name = user_name;
        params.info_type = "3";
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().updateMobile(params1));
    }

    //设置密码接口，pwd_digest
    public Observable<MResponse<Object>> updateSettingPassword(String user_name, String pwd_old, String pwd_digest) {
        // Sends the account name, pwd_old and pwd_digest with the current token. No hospital id is
        // set here, unlike most CommonParams requests in this class.
        CommonParams params = new CommonParams();
        params.pwd_old = pwd_old;
        params.pwd_digest = pwd_digest;
        params.user_name = user_name;
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().updateSettingPassword(params1));
    }

    /**
     * Lists departments for one hospital area, filtered by department_name. Both strings are sent
     * as given, so an empty name is sent as an empty value and not dropped.
     */
    public Observable<MResponse<CommonListResponse<DepartmentCategory>>> queryDepartmentList(String hospital_area_id, String department_name) {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.hospital_area_id = hospital_area_id;
        params.department_name = department_name;
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryDepartmentList(params1));
    }

    /**
     * Fetches schedules for one department between start and end, with subType passed through. It
     * always asks for only the first page of 50 entries, so any entries past the fiftieth are
     * never requested by this method.
     */
    public Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByPeriod(String hospital_area_id, String department_id, String start, String end, String subType) {

        AppointmentParams params = new AppointmentParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.hospital_area_id = hospital_area_id;
        params.department_id = department_id;
        params.start = start;
        params.end = end;
        params.subType = subType;
        PageRequestParams<AppointmentParams> params1 = new PageRequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;
        // Paging is fixed rather than taken from the caller: pageNumber 1 with pageSize 50, the
        // same as in queryScheduleByDay and queryWebsiteNews.
        params1.pageNumber = 1;
        params1.pageSize = 50;

        return applySchedulers(getApiServiceProxy().queryScheduleByPeriod(params1));
    }

    /**
     * Fetches the schedule for one schedule_id, again with a fixed first page of 50. It returns a
     * DepartNewScheduleInfoBean, not the bean returned by the period query.
     */
    public Observable<MResponse<DepartNewScheduleInfoBean>> queryScheduleByDay(String schedule_id) {
        AppointmentParams params = new AppointmentParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.schedule_id = schedule_id;
        PageRequestParams<AppointmentParams> params1 = new PageRequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;
        params1.pageNumber = 1;
        params1.pageSize = 50;

        return applySchedulers(getApiServiceProxy().queryScheduleByDay(params1));
    }

    /**
     * Asks for the visit time slots of one doctor on one clinic date and clinic time. It uses a
     * plain RequestParams, so unlike the schedule queries no paging is sent.
     */
    public Observable<MResponse<CommonListResponse<VisitTimeBean>>> queryVisitTime(String clinic_date, String doctor_code, String clinic_time) {

        AppointmentParams params = new AppointmentParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.clinic_time = clinic_time;
        params.clinic_date = clinic_date;
        params.doctor_code = doctor_code;
        RequestParams<AppointmentParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryVisitTime(params1));
    }

    /**
     * Reads the logged-in user's profile. The body is an empty CommonParams, so the token is the
     * only identifying value in the request.
     */
    public Observable<MResponse<UserInfoBean>> queryUserInfo() {

        CommonParams params = new CommonParams();
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryUserInfo(params1));
    }

    /**
     * Sends the caller's UserInfoBean itself as the request body. No hospital id or other field is
     * added here, so the caller must fill every value the server needs.
     */
    public Observable<MResponse<Object>> modifyUserInfo(UserInfoBean requestData) {

        RequestParams<UserInfoBean> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = requestData;

        return applySchedulers(getApiServiceProxy().modifyUserInfo(params1));
    }

    /**
     * Uploads a new head picture. fileContent and fileExtName are placed in the request as given,
     * so any encoding of the file content is the caller's job.
     */
    public Observable<MResponse<Object>> changeHeadPic(String fileContent, String fileExtName) {
        CommonUserActionParams params = new CommonUserActionParams();
        params.fileContent = fileContent;
        params.fileExtName = fileExtName;
        RequestParams<CommonUserActionParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().changeHeadPic(params1));
    }

    /**
     * Lists the patients of the logged-in account for the fixed hospital. Apart from the hospital
     * id, the token is the only thing identifying whose patients are returned.
     */
    public Observable<MResponse<CommonListResponse<PatientInfoBean>>> queryPatientList() {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryPatientList(params1));
    }

    /**
     * Reloads one patient by patient_id and returns a single PatientInfoBean rather than a list.
     */
    public Observable<MResponse<PatientInfoBean>> qryPatientRealTime(String patient_id) {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.patient_id = patient_id;
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().qryPatientRealTime(params1));
    }

    /**
     * Marks or unmarks one patient as the default, depending on the is_default boolean. The
     * patient is named by patient_id and the fixed hospital id is added.
     */
    public Observable<MResponse<Object>> updateDefaultPatient(String patient_id, boolean is_default) {

        CommonUserActionParams params = new CommonUserActionParams();
        params.patient_id = patient_id;
        params.is_default = is_default;

        params.hospital_id = "yzdxfsyyadmin";

        RequestParams<CommonUserActionParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().updateDefaultPatient(params1));
    }

    /**
     * Lists the cards bound to one patient. No hospital id is set, unlike most patient requests in
     * this class.
     */
    public Observable<MResponse<CommonListResponse<PatientCardInfoBean>>> queryPatientCardList(String patient_id) {

        CommonUserActionParams params = new CommonUserActionParams();
        params.patient_id = patient_id;
        RequestParams<CommonUserActionParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryPatientCardList(params1));
    }

    /**
     * Binds a card number to a patient. Here hospital_id comes from the caller instead of the
     * fixed literal, so the value sent depends on the calling screen.
     */
    public Observable<MResponse<Object>> addPatientCard(String patient_id, String hospital_id, String patient_card) {

        CommonUserActionParams params = new CommonUserActionParams();
        params.patient_id = patient_id;
        params.hospital_id = hospital_id;
        params.patient_card = patient_card;

        RequestParams<CommonUserActionParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().addPatientCard(params1));
    }

    /**
     * Removes a card using the same three fields as addPatientCard, again with the caller's
     * hospital_id. Only the ApiService method called differs between the two.
     */
    public Observable<MResponse<Object>> deletePatientCard(String patient_id, String hospital_id, String patient_card) {

        CommonUserActionParams params = new CommonUserActionParams();
        params.patient_id = patient_id;
        params.hospital_id = hospital_id;
        params.patient_card = patient_card;

        RequestParams<CommonUserActionParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().deletePatientCard(params1));
    }


    //更新就诊人信息
    public Observable<MResponse<PatientInfoBean>> updatePatientInfo(CommonUserActionParams requestData) {

        // params is the same reference as requestData, so setting hospital_id here also changes
        // the caller's object, and that object becomes the request body. A null argument throws
        // NullPointerException on this assignment before any request is built.
        CommonUserActionParams params = requestData;
        params.hospital_id = "yzdxfsyyadmin";

        RequestParams<CommonUserActionParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().updatePatientInfo(params1));
    }

    /**
     * Asks for a code to be sent to phone on behalf of the given patient, with the fixed hospital
     * id added.
     */
    public Observable<MResponse<Object>> patientSendcode(String phone, String patient_id) {

        CommonUserActionParams params = new CommonUserActionParams();
        params.phone = phone;
        params.patient_id = patient_id;

        params.hospital_id = "yzdxfsyyadmin";

        RequestParams<CommonUserActionParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().patientSendcode(params1));
    }

    /**
     * Sends the patient's real name, card type and id number with both card fields blanked. It
     * returns the resulting PatientInfoBean.
     */
    public Observable<MResponse<PatientInfoBean>> resendEmpiCodeYd(String patient_id, String real_name, String card_type, String id_card) {
        CommonUserActionParams params = new CommonUserActionParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.patient_id = patient_id;
        params.real_name = real_name;
        params.card_type = card_type;
        params.id_card = id_card;
        // The two card fields are set to empty strings explicitly. The request therefore carries
        // an empty value rather than whatever default the class holds.
        params.patient_card = "";
        params.patient_privatecard = "";

        RequestParams<CommonUserActionParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().resendEmpiCodeYd(params1));
    }

    /**
     * Sends the same fields as resendEmpiCodeYd plus the code in empiCode to confirm the patient's
     * identity. The result body is untyped.
     */
    public Observable<MResponse<Object>> confirmPatientVerify(String patient_id, String real_name, String card_type, String id_card, String empiCode) {
        CommonUserActionParams params = new CommonUserActionParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.patient_id = patient_id;
        params.real_name = real_name;
        params.card_type = card_type;
        params.empiCode = empiCode;
        params.id_card = id_card;
        params.patient_card = "";
        params.patient_privatecard = "";

        RequestParams<CommonUserActionParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().confirmPatientVerify(params1));
    }

    /**
     * Builds exactly the same request as confirmPatientVerify, but calls confirmPatientVerifyYd
     * and returns a PatientInfoBean. Callers choose between the two by the endpoint and result
     * type they need.
     */
    public Observable<MResponse<PatientInfoBean>> confirmPatientVerifyYd(String patient_id, String real_name, String card_type, String id_card, String empiCode) {
        CommonUserActionParams params = new CommonUserActionParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.patient_id = patient_id;
        params.real_name = real_name;
        params.card_type = card_type;
        params.empiCode = empiCode;
        params.id_card = id_card;
        params.patient_card = "";
        params.patient_privatecard = "";

        RequestParams<CommonUserActionParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().confirmPatientVerifyYd(params1));
    }

    /**
     * Deletes one patient. Every delete sent from here carries source_type "app" together with the
     * fixed hospital id.
     */
    public Observable<MResponse<Object>> deletePatient(String patient_id) {
        CommonUserActionParams params = new CommonUserActionParams();
        params.patient_id = patient_id;
        params.hospital_id = "yzdxfsyyadmin";
        params.source_type = "app";

        RequestParams<CommonUserActionParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().deletePatient(params1));
    }

    /**
     * Looks up a patient card by real name and id number, without a patient id. It returns one
     * PatientCardInfoBean.
     */
    public Observable<MResponse<PatientCardInfoBean>> queryPatientCard(String real_name, String id_card) {
        CommonUserActionParams params = new CommonUserActionParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.real_name = real_name;
        params.id_card = id_card;

        RequestParams<CommonUserActionParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryPatientCard(params1));
    }

    /**
     * Lists reports for a patient at the caller's hospital_id. report_scope is fixed to "1", and
     * query_type, medical_no, real_name and patient_card are sent empty, so only the hospital and
     * patient narrow the query.
     */
    public Observable<MResponse<CommonListResponse<ReportBean>>> queryReportList(String hospital_id, String patient_id) {

        CommonReportParams params = new CommonReportParams();
        params.hospital_id = hospital_id;
        params.query_type = "";
        params.patient_id = patient_id;

        params.report_scope = "1";
        params.medical_no = "";
        params.real_name = "";
        params.patient_card = "";

        RequestParams<CommonReportParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryReportList(params1));
    }

    /**
     * Overload chosen by argument count: three strings bind here, two bind to the method above. It
     * sends the hospital, report_scope and medical_no to queryReportMainPh and returns
     * PhysicalResultBean items. No patient fields are set.
     */
    public Observable<MResponse<CommonListResponse<PhysicalResultBean>>> queryReportList(String hospital_id, String report_scope, String medical_no) {

        CommonReportParams params = new CommonReportParams();
        params.hospital_id = hospital_id;
        params.report_scope = report_scope;
        params.medical_no = medical_no;

        RequestParams<CommonReportParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryReportMainPh(params1));
    }

    /**
     * Calls the same queryReportList endpoint as the two-argument method. It uses the fixed
     * hospital id and the caller's query_type and patient_card, and leaves report_scope unset
     * instead of sending "1".
     */
    public Observable<MResponse<CommonListResponse<ReportBean>>> queryReportPhList(String patient_card, String patient_id, String query_type) {

        CommonReportParams params = new CommonReportParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.query_type = query_type;
        params.patient_card = patient_card;
        params.patient_id = patient_id;

        RequestParams<CommonReportParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryReportList(params1));
    }

    /**
     * Copies report_type, report_id, real_name and report_name from the chosen ReportBean and
     * sends patient_id empty, so the bean's fields identify the report. A null bean throws
     * NullPointerException on the first read.
     */
    public Observable<MResponse<ReportDetailBean>> queryReportDetail(ReportBean bean) {

        CommonReportParams params = new CommonReportParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.report_type = bean.report_type;
        params.report_id = bean.report_id;
        params.patient_id = "";
        params.real_name = bean.real_name;
        params.report_name = bean.report_name;

        RequestParams<CommonReportParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryReportDetail(params1));
    }

    /**
     * Fetches the PhysicalDetailBean items for one report. The hospital id and patient id come
     * from the caller rather than the fixed literal.
     */
    public Observable<MResponse<CommonListResponse<PhysicalDetailBean>>> queryReportPhDetail(String hospital_id, String patient_id, String report_type, String report_id) {

        CommonReportParams params = new CommonReportParams();
        params.hospital_id = hospital_id;
        params.report_type = report_type;
        params.report_id = report_id;
        params.patient_id = patient_id;

        RequestParams<CommonReportParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryReportPhDetail(params1));
    }

    /**
     * Lists outpatient payment records for a patient in one hospital area. Clinic number, card,
     * name, date, id number and department are all sent as empty strings.
     */
    public Observable<MResponse<CommonListResponse<OutpatientPayItemBean>>> queryOutpatientPayRecord(String patient_id, String hospital_area_id) {

        CommonPayParams params = new CommonPayParams();
        params.patient_id = patient_id;
        params.hospital_id = "yzdxfsyyadmin";

        params.clinic_no = "";
        params.hospital_area_id = hospital_area_id;
        params.patient_card = "";
        params.real_name = "";
        params.clinic_date = "";
        params.id_card = "";
        params.department_name = "";

        RequestParams<CommonPayParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryOutpatientPayRecord(params1));
    }

    /**
     * Fetches the fee lines of one outpatient record, identified by his_id together with
     * patient_id.
     */
    public Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> queryOutpatientFeeDetail(String his_id, String patient_id) {

        CommonPayParams params = new CommonPayParams();
        params.his_id = his_id;
        params.patient_id = patient_id;
        params.hospital_id = "yzdxfsyyadmin";

        RequestParams<CommonPayParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryOutpatientFeeDetail(params1));
    }

    /**
     * Fetches the clinic numbers recorded for a patient at the fixed hospital.
     */
    public Observable<MResponse<CommonListResponse<OutpatientPayClinicnolistBean>>> queryClinicnolist(String patient_id) {

        CommonPayParams params = new CommonPayParams();
        params.patient_id = patient_id;
        params.hospital_id = "yzdxfsyyadmin";

        RequestParams<CommonPayParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;
        return applySchedulers(getApiServiceProxy().queryClinicnolist(params1));
    }

    /**
     * Looks up prepaid inpatient records identified by hospital area, real name, id number and
     * serial_number.
     */
    public Observable<MResponse<HospitalizationPayBean>> queryPrepaidRecord(String hospital_area_id, String real_name, String id_card, String serial_number) {
        CommonPayParams params = new CommonPayParams();
        params.hospital_area_id = hospital_area_id;
        params.serial_number = serial_number;
        params.real_name = real_name;
        params.id_card = id_card;
        params.hospital_id = "yzdxfsyyadmin";

        RequestParams<CommonPayParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryPrepaidRecord(params1));
    }

    /**
     * Sends the same identifying fields as queryPrepaidRecord plus fee_date, so the result covers
     * one day. The request goes to queryDayExpense, whose name differs from this method's.
     */
    public Observable<MResponse<HospitalizationDayExpense>> queryPrepaidDayExpense(String hospital_area_id, String real_name, String id_card, String serial_number, String fee_date) {
        CommonPayParams params = new CommonPayParams();
        params.hospital_area_id = hospital_area_id;
        params.fee_date = fee_date;
        params.real_name = real_name;
        params.id_card = id_card;
        params.serial_number = serial_number;
        params.hospital_id = "yzdxfsyyadmin";

        RequestParams<CommonPayParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryDayExpense(params1));
    }

    /**
     * Looks up outpatient information by real name and card number.
     */
    public Observable<MResponse<PatientOutInfoBean>> qryOutPatientInfo(String real_name, String patient_card) {

        CommonPayParams params = new CommonPayParams();
        params.real_name = real_name;
        params.patient_card = patient_card;
        params.hospital_id = "yzdxfsyyadmin";

        RequestParams<CommonPayParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().qryOutPatientInfo(params1));
    }

    /**
     * Creates an order with pay_type "app", a blank visit_id, a hospital area and no clinic_no.
     * totle_amt is a string passed on exactly as given, so the caller formats the amount. Eight
     * string arguments bind here and seven bind to the overload below.
     */
    public Observable<MResponse<OrderInfoBean>> createOrder(String patient_id, String totle_amt, String data_src, String biz_id,
                                                            String real_name, String id_card, String hospital_area_id, String extra) {

        CommonPayParams params = new CommonPayParams();
        params.patient_id = patient_id;
        params.hospital_id = "yzdxfsyyadmin";
        params.totle_amt = totle_amt;
        params.data_src = data_src;
        params.biz_id = biz_id;
        params.visit_id = "";

        // pay_type is fixed in this overload only; the seven-argument overload does not set it.
        params.pay_type = "app";

        params.hospital_area_id = hospital_area_id;

        params.real_name = real_name;
        params.id_card = id_card;

        RequestParams<CommonPayParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().createOrder(params1));
    }

    /**
     * Creates an order where visit_id repeats biz_id and clinic_no is sent. pay_type and
     * hospital_area_id are not set here.
     */
    public Observable<MResponse<OrderInfoBean>> createOrder(String patient_id, String totle_amt, String data_src, String biz_id, String real_name, String id_card, String clinic_no) {

        CommonPayParams params = new CommonPayParams();
        params.patient_id = patient_id;
        params.hospital_id = "yzdxfsyyadmin";
        params.totle_amt = totle_amt;
        params.data_src = data_src;
        params.biz_id = biz_id;
        // visit_id takes the same value as biz_id, so both fields carry one identifier in this
        // overload.
        params.visit_id = biz_id;

        params.real_name = real_name;
        params.id_card = id_card;

        params.clinic_no = clinic_no;

        RequestParams<CommonPayParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().createOrder(params1));
    }

    /**
     * Chooses a payment channel for an existing order. id and trade_no identify the order, and
     * order_amount and pay_type are passed through as strings.
     */
    public Observable<MResponse<OrderChannelInfoBean>> selectPayChannel(String id, String trade_no, String order_amount, String pay_type) {

        CommonPayParams params = new CommonPayParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.id = id;
        params.trade_no = trade_no;
        params.order_amount = order_amount;
        params.pay_type = pay_type;

        RequestParams<CommonPayParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().selectPayChannel(params1));
    }

    /**
     * Queries an electronic card balance by phone, real name, id number and patient id, with the
     * fixed hospital id.
     */
    public Observable<MResponse<ECardBalanceBean>> qryECardBalance(String phone, String real_name, String none, String id_card, String patient_id) {

        CommonPayParams params = new CommonPayParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.phone = phone;
        params.real_name = real_name;
        params.id_card = id_card;
        params.patient_id = patient_id;

        RequestParams<CommonPayParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().qryECardBalance(params1));
    }

    /**
     * Fetches the status of one trade. Unlike the other order calls, the hospital id comes from
     * the caller.
     */
    public Observable<MResponse<OrderInfoBean>> queryOrderStatus(String hospital_id, String trade_no) {

        CommonPayParams params = new CommonPayParams();
        params.hospital_id = hospital_id;
        params.trade_no = trade_no;

        RequestParams<CommonPayParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryOrderStatus(params1));
    }

    /**
     * Lists a patient's paid orders, with qry_type fixed to "2".
     */
    public Observable<MResponse<CommonListResponse<OrderInfoBean>>> queryPaidOrder(String patient_id) {

        CommonPayParams params = new CommonPayParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.qry_type = "2";
        params.patient_id = patient_id;

        RequestParams<CommonPayParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryPaidOrder(params1));
    }

    /**
     * Lists inpatient expenses starting from month_from, for the given card number and real name.
     */
    public Observable<MResponse<CommonListResponse<PatientExpenseBean>>> queryInhospitalPaidOrder(String month_from, String patient_card, String real_name) {

        CommonPayParams params = new CommonPayParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.month_from = month_from;
        params.patient_card = patient_card;
        params.real_name = real_name;

        RequestParams<CommonPayParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryInhospitalPaidOrder(params1));
    }

    /**
     * Fetches the fee detail of one paid trade, identified only by trade_no, through
     * queryPaidDetial.
     */
    public Observable<MResponse<OutpatientPayItemFeeDetailBean>> queryPaidDetial(String trade_no) {
        CommonPayParams params = new CommonPayParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.trade_no = trade_no;

        RequestParams<CommonPayParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryPaidDetial(params1));
    }

    /**
     * Sends his_id, patient_id and trade_no together to queryPaidOrderDetial and returns the
     * order's line items.
     */
    public Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> queryPaidOrderDetail(String his_id, String patient_id, String trade_no) {

        CommonPayParams params = new CommonPayParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.trade_no = trade_no;
        params.patient_id = patient_id;
        params.his_id = his_id;

        RequestParams<CommonPayParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryPaidOrderDetial(params1));
    }

    //不切换线程，在调用方当前线程执行
    public Observable<MResponse<LoginInfoBean>> syncLogin(String user_name, String user_password, String valid_code) {
        // Builds the login request from name and password, with the fixed hospital id and an empty
        // token. It returns the bare service's Observable without applySchedulers.
        LoginParams params = new LoginParams();
        params.user_name = user_name;
        params.user_password = user_password;
        params.hospital_id = "yzdxfsyyadmin";
        RequestParams<LoginParams> params1 = new RequestParams<>();
        params1.requestToken = "";
        params1.requestData = params;

        return prepareApiService().login(params1);
    }

    /**
     * Sends exactly the same request as syncLogin and only adds applySchedulers. Use syncLogin
     * when the caller handles threading itself.
     */
    public Observable<MResponse<LoginInfoBean>> login(String user_name, String user_password, String valid_code) {

        return applySchedulers(syncLogin(user_name, user_password, valid_code));
    }

    /**
     * Requests a code while logged in. Unlike getValidCode it sends the current token, goes
     * through the proxy, and types its result as LoginInfoBean.
     */
    public Observable<MResponse<LoginInfoBean>> sendValidCode(String user_name, String info_type) {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.user_name = user_name;
        params.info_type = info_type;
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().sendValidCode(params1));
    }

    //动态登录请求,验证码
    public Observable<MResponse<LoginCodeBean>> dynamicLogin(String user_name, String valid_code) {
        // Logs in with a verification code instead of a password. info_type is fixed to "4", next
        // to the "2" used by updatePwd and the "3" used by updateMobile.
        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.user_name = user_name;
        params.valid_code = valid_code;
        params.info_type = "4";
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().dynamicLogin(params1));
    }

    /**
     * Fetches the detail of one department by id. No hospital id is set in DepartmentParams here.
     */
    public Observable<MResponse<DepartmentDetailInfo>> getDepartmentInfo(String department_id) {

        DepartmentParams params = new DepartmentParams();
        params.department_id = department_id;
        RequestParams<DepartmentParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().getDepartmentInfo(params1));

    }

    /**
     * Lists the doctors of one department, filtered by search_condition as given, for the fixed
     * hospital.
     */
    public Observable<MResponse<CommonListResponse<DoctorInfoBean>>> getDoctorList(String department_id, String search_condition) {

        DepartmentParams params = new DepartmentParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.department_id = department_id;
        params.search_condition = search_condition;
        RequestParams<DepartmentParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().getDoctorList(params1));

    }

    /**
     * Fetches schedule tables for the fixed hospital. It takes no arguments, so every call sends
     * the same body apart from the token.
     */
    public Observable<MResponse<CommonListResponse<TablesByDeptBean>>> queryScheduleTablesByDept() {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryScheduleTablesByDept(params1));

    }

    /**
     * Fetches the detail of one doctor by doctor_id, without a hospital id.
     */
    public Observable<MResponse<DoctorDetailInfo>> getDoctorInfo(String doctor_id) {

        DoctorParams params = new DoctorParams();
        params.doctor_id = doctor_id;
        RequestParams<DoctorParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().getDoctorInfo(params1));

    }

    /**
     * Copies the fifteen patient, slot, doctor, department and area arguments one to one into
     * SubscriptionRegisterParams, then adds the fixed hospital id. Nothing is checked or derived
     * here, so empty or null values are passed on exactly as given.
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addSubscription(String patient_id, String clinic_date,
                                                                               String registration_type, String doctor_name, String doctor_code,
                                                                               String clinic_time, String clinic_time_quantum, String source_no,
                                                                               String source_order, String sub_diagnostic_fee, String department_name,
                                                                               String department_code, String department_address, String hospital_area_id, String registrationTypeCode) {

        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.patient_id = patient_id;
        params.clinic_date = clinic_date;
        params.registration_type = registration_type;
        params.doctor_name = doctor_name;
        params.doctor_code = doctor_code;
        params.clinic_time = clinic_time;
        params.clinic_time_quantum = clinic_time_quantum;
        params.source_no = source_no;
        params.source_order = source_order;
        params.sub_diagnostic_fee = sub_diagnostic_fee;
        params.department_name = department_name;
        params.department_code = department_code;
        params.registrationTypeCode = registrationTypeCode;
        params.department_address = department_address;
        params.hospital_area_id = hospital_area_id;

        RequestParams<SubscriptionRegisterParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().addSubscription(params1));
    }

    /**
     * Cancels a booking identified only by its trade_no.
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> cancelSubscription(String trade_no) {

        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        params.trade_no = trade_no;
        params.hospital_id = "yzdxfsyyadmin";

        RequestParams<SubscriptionRegisterParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().cancelSubscription(params1));
    }

    /**
     * Registers using an existing schedule_id and subscription_id. It is the short form beside the
     * sixteen-argument overload, and both call the same addRegister endpoint.
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addRegister(String patient_id, String schedule_id, String subscription_id) {

        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        params.patient_id = patient_id;
        params.schedule_id = schedule_id;
        params.subscription_id = subscription_id;
        params.hospital_id = "yzdxfsyyadmin";

        RequestParams<SubscriptionRegisterParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().addRegister(params1));
    }

    /**
     * Sends the same fifteen fields as addSubscription plus subscription_id, and calls addRegister
     * instead of addSubscription.
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addRegister(String patient_id, String clinic_date, String registration_type, String doctor_name,
                                                                           String doctor_code, String clinic_time, String clinic_time_quantum, String source_no, String source_order,
                                                                           String sub_diagnostic_fee, String department_name, String department_code,
                                                                           String department_address, String hospital_area_id, String registrationTypeCode, String subscription_id) {

        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        params.patient_id = patient_id;
        params.clinic_date = clinic_date;
        params.registration_type = registration_type;
        params.doctor_name = doctor_name;
        params.doctor_code = doctor_code;
        params.clinic_time = clinic_time;
        params.clinic_time_quantum = clinic_time_quantum;
        params.source_no = source_no;
        params.source_order = source_order;
        params.sub_diagnostic_fee = sub_diagnostic_fee;
        params.department_name = department_name;
        params.department_code = department_code;
        params.registrationTypeCode = registrationTypeCode;
        params.department_address = department_address;
        params.hospital_area_id = hospital_area_id;
        params.subscription_id = subscription_id;
        params.hospital_id = "yzdxfsyyadmin";

        RequestParams<SubscriptionRegisterParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().addRegister(params1));
    }

    /**
     * Cancels a registration by trade_no. The request shape matches cancelSubscription, but the
     * call goes to cancelRegister.
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> cancelRegister(String trade_no) {

        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        params.trade_no = trade_no;
        params.hospital_id = "yzdxfsyyadmin";

        RequestParams<SubscriptionRegisterParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().cancelRegister(params1));
    }


    /**
     * Lists a patient's registrations within a date window around the current day and sends the
     * request to queryRegister.
     */
    public Observable<MResponse<CommonListResponse<SubscriptionRegisterInfoBean>>> queryRegisterList(String patient_id) {

        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        params.patient_id = patient_id;

        params.hospital_id = "yzdxfsyyadmin";
        params.hospital_area_id = "";
        // The area is sent blank and the doctor and department codes as "0". These are the only
        // values this method sends for those fields.
        params.doctor_code = "0";
        params.dept_code = "0";
        // The window starts at the date TimeUtils.addDay returns for -31 and ends at the date it
        // returns for +31, both formatted by TimeUtils.dateToStr. Records outside that span of
        // about two months are not requested.
        params.start_date = TimeUtils.dateToStr(TimeUtils.addDay(-31));
        params.end_date = TimeUtils.dateToStr(TimeUtils.addDay(31));

        RequestParams<SubscriptionRegisterParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryRegister(params1));
    }

    /**
     * Sends type and id together, so one endpoint serves these detail lookups. Both values are
     * passed as given with the fixed hospital id.
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> queryRegSubDetail(String type, String id) {

        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        params.id = id;
        params.type = type;
        params.hospital_id = "yzdxfsyyadmin";

        RequestParams<SubscriptionRegisterParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryRegSubDetail(params1));
    }

    /**
     * Lists the hospital areas of the fixed hospital. The result is a plain List rather than a
     * CommonListResponse, so callers read it without a list wrapper.
     */
    public Observable<MResponse<List<HospitalInfoBean>>> qryHospitalAreaByHospitalId() {

        SubscriptionRegisterParams params = new SubscriptionRegisterParams();
        params.hospital_id = "yzdxfsyyadmin";

        RequestParams<SubscriptionRegisterParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().qryHospitalAreaByHospitalId(params1));
    }

    /**
     * Fetches the website columns for the fixed hospital. No arguments are taken.
     */
    public Observable<MResponse<CommonListResponse<WebsiteColumnBean>>> queryWebsiteColumnList() {
        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryWebsiteColumnList(params1));

    }

    /**
     * Fetches the hospital's website information as a single WebsiteHospitalInfoBean.
     */
    public Observable<MResponse<WebsiteHospitalInfoBean>> queryWebsiteHospitalInfo() {
        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryWebsiteHospitalInfo(params1));
    }

    /**
     * Sends the feedback text with the current token only. No hospital id is set.
     */
    public Observable<MResponse<Object>> addSuggest(String contents) {
        CommonParams params = new CommonParams();
        params.contents = contents;
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().addSuggest(params1));
    }

    /**
     * Uses the camel-case registerId and hospitalId fields of CommonParams, not register_id and
     * hospital_id. The hospital id comes from the caller.
     */
    public Observable<MResponse<AppraiseDataBean>> getAppraiseTemplates(String registerId, String hospitalId) {
        CommonParams params = new CommonParams();
        params.registerId = registerId;
        params.hospitalId = hospitalId;
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().getAppraiseTemplates(params1));
    }

    /**
     * Lists PatientPartBean items for the given suit_gender value at the fixed hospital.
     */
    public Observable<MResponse<CommonListResponse<PatientPartBean>>> getPartList(String suit_gender) {
        CommonParams params = new CommonParams();
        params.suit_gender = suit_gender;
        params.hospital_id = "yzdxfsyyadmin";
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().getPartList(params1));
    }

    /**
     * Lists outpatient sources for one symptom_id and suit_gender at the fixed hospital.
     */
    public Observable<MResponse<CommonListResponse<OutpatientSourceBean>>> queryOutpatientSource(String symptom_id, String suit_gender) {
        CommonParams params = new CommonParams();
        params.symptom_id = symptom_id;
        params.suit_gender = suit_gender;
        params.hospital_id = "yzdxfsyyadmin";
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryOutpatientSource(params1));
    }

    /**
     * Places the caller's list object itself into the request, with the register id. Changes the
     * caller makes to the list before the request is sent can reach the body. No hospital id is
     * added.
     */
    public Observable<MResponse<Object>> addAppraise(String register_id, List<AppraiseItemParams> list) {
        AppraiseParams params = new AppraiseParams();
        params.register_id = register_id;
        params.list = list;
        RequestParams<AppraiseParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().addAppraise(params1));
    }

    /**
     * Reads hospital_area_id and params from the given DepartmentCategory, so a null category
     * throws NullPointerException before any request is built.
     */
    public Observable<MResponse<CommonListResponse<QueueInformationBean>>> queryQueueInformation(DepartmentCategory category) {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.hospital_area_id = category.hospital_area_id;
        params.params = category.params;

        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryQueueInformation(params1));
    }

    /**
     * Fetches the queue reminder records for the current user at the fixed hospital.
     */
    public Observable<MResponse<CommonListResponse<QueueUpBean>>> getQueueRemindRecord() {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";

        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().getQueueRemindRecord(params1));
    }

    /**
     * Adds a queue reminder for one register_id and returns QueueAddBean items.
     */
    public Observable<MResponse<CommonListResponse<QueueAddBean>>> addQueueRemindRecord(String register_id) {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.register_id = register_id;

        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().addQueueRemindRecord(params1));
    }

    /**
     * 更新取消提醒队列
     */
    public Observable<MResponse<CommonListResponse<QueueAddBean>>> updateQueueRemindRecord(String register_id) {

        // Builds the same request shape as addQueueRemindRecord and sends it to
        // updateQueueRemindRecord.
        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.register_id = register_id;

        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().updateQueueRemindRecord(params1));
    }

    /**
     * Sends an empty CommonParams with no register id or hospital id, so the token is the only
     * thing the request names.
     */
    public Observable<MResponse<Object>> deleteQueueRemindRecord() {
        CommonParams params = new CommonParams();

        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().deleteQueueRemindRecord(params1));
    }

    /**
     * Sets up check reminders from two date strings, passed on unparsed with the fixed hospital
     * id.
     */
    public Observable<MResponse<Object>> addCheckremind(String menstrual, String expected_date) {
        MotherParams params = new MotherParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.menstrual = menstrual;//末次月经
        params.expected_date = expected_date;//预产期

        RequestParams<MotherParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().addCheckremind(params1));
    }

    /**
     * Changes the reminder for one check date. if_remind is sent as a boolean.
     */
    public Observable<MResponse<Object>> updateCheckremind(String for_check_date, boolean if_remind) {
        MotherParams params = new MotherParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.for_check_date = for_check_date;//待检查日期
        params.if_remind = if_remind;//是否需要提醒

        RequestParams<MotherParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().updateCheckremind(params1));
    }

    /**
     * Fetches the reminder detail for the fixed hospital as one MotherDetailBean.
     */
    public Observable<MResponse<MotherDetailBean>> queryCheckremind() {
        MotherParams params = new MotherParams();
        params.hospital_id = "yzdxfsyyadmin";

        RequestParams<MotherParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryCheckremind(params1));
    }

    /**
     * Lists all check entries. MotherParams is sent without any field set, not even the hospital
     * id.
     */
    public Observable<MResponse<CommonListResponse<MotherBean>>> queryCheckall() {
        MotherParams params = new MotherParams();

        RequestParams<MotherParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryCheckall(params1));
    }

    /**
     * Searches charge items by name with a caller-chosen pageNumber and a fixed page size of 20.
     * The methods here that fix their page always use 1 for the first page.
     */
    public Observable<MResponse<CommonListResponse<HosChageBean>>> queryItemList(int pageNumber, String item_name) {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.item_name = item_name;

        PageRequestParams<CommonParams> params1 = new PageRequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;
        params1.pageNumber = pageNumber;
        // Page size 20 is shared by the three caller-paged searches; the fixed-page queries use
        // 50.
        params1.pageSize = 20;

        return applySchedulers(getApiServiceProxy().queryItemList(params1));
    }

    /**
     * Lists survey questions of the given question_type for the fixed hospital.
     */
    public Observable<MResponse<CommonListResponse<SatisfactionBean>>> surveyMyQa(String question_type) {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.question_type = question_type;
        RequestParams<CommonParams> params1 = new RequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().surveyMyQa(params1));
    }

    /**
     * Fetches news for one category, with user_type "3" and status "1". It always asks for the
     * first page of 50 only.
     */
    public Observable<MResponse<CommonListResponse<NewsBean>>> queryWebsiteNews(String category_id) {
        CommonParams params = new CommonParams();
        params.category_id = category_id;
        params.hospital_id = "yzdxfsyyadmin";
        params.user_type = "3";
        params.status = "1";

        PageRequestParams<CommonParams> params1 = new PageRequestParams<>();
        params1.pageNumber = 1;
        params1.pageSize = 50;

        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().queryWebsiteNews(params1));
    }

    /**
     * Searches drugs by search_condition, one caller-chosen page of 20 at a time.
     */
    public Observable<MResponse<CommonListResponse<DrugBean>>> drugInfoList(int pageNumber, String search_condition) {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.search_condition = search_condition;

        PageRequestParams<CommonParams> params1 = new PageRequestParams<>();
        params1.pageNumber = pageNumber;
        params1.pageSize = 20;
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().drugInfoList(params1));
    }

    /**
     * Builds the same request as drugInfoList but calls medicalTechInfoList. Its results are also
     * typed as DrugBean.
     */
    public Observable<MResponse<CommonListResponse<DrugBean>>> medicalTechInfoList(int pageNumber, String search_condition) {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.search_condition = search_condition;

        PageRequestParams<CommonParams> params1 = new PageRequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        params1.pageNumber = pageNumber;
        params1.pageSize = 20;
        return applySchedulers(getApiServiceProxy().medicalTechInfoList(params1));
    }

    /**
     * Lists exam packages for a patient and a marriage value. A PageRequestParams is used, but
     * pageNumber and pageSize are not set here.
     */
    public Observable<MResponse<CommonListResponse<MedicalExamBean>>> medicalExamList(String patient_id, String marriage) {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.patient_id = patient_id;
        params.marriage = marriage;

        PageRequestParams<CommonParams> params1 = new PageRequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().medicalExamList(params1));
    }

    /**
     * Fetches one exam's detail by medical_exam_id. The result is still typed as a list.
     */
    public Observable<MResponse<CommonListResponse<MedicalExamBean>>> medicalExamListDetail(String medical_exam_id) {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.medical_exam_id = medical_exam_id;

        PageRequestParams<CommonParams> params1 = new PageRequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().medicalExamListDetail(params1));
    }

    /**
     * Fetches the exam schedule for one exam and patient. As in medicalExamList, the paging fields
     * are not set.
     */
    public Observable<MResponse<CommonListResponse<MedicalExamBean>>> medicalExamSchedule(String medical_exam_id, String patient_id, String marriage) {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";
        params.medical_exam_id = medical_exam_id;
        params.patient_id = patient_id;
        params.marriage = marriage;

        PageRequestParams<CommonParams> params1 = new PageRequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().medicalExamSchedule(params1));
    }

    /**
     * Cancels an exam booking by subscription_id and sends the patient's id number and name with
     * it. It returns a single MedicalExamBean.
     */
    public Observable<MResponse<MedicalExamBean>> examCancelSubscription(String subscription_id, String patient_id_card, String patient_name) {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";

        params.subscription_id = subscription_id;
        params.patient_id_card = patient_id_card;
        params.patient_name = patient_name;

        PageRequestParams<CommonParams> params1 = new PageRequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().examCancelSubscription(params1));
    }

    /**
     * Lists the user's exam bookings. Only the fixed hospital id and the token are sent.
     */
    public Observable<MResponse<CommonListResponse<MedicalExamBean>>> mySubscriptionsList() {

        CommonParams params = new CommonParams();
        params.hospital_id = "yzdxfsyyadmin";

        PageRequestParams<CommonParams> params1 = new PageRequestParams<>();
        params1.requestToken = MyApplication.getInstance().getToken();
        params1.requestData = params;

        return applySchedulers(getApiServiceProxy().mySubscriptionsList(params1));
    }
}
