/*
 * Gives the rest of the app one lazily created helper that turns each backend call into a
 * ready-to-subscribe RxJava observable. Each public method builds a request body, map or path
 * value, calls the JrApi proxy and composes applySchedulers. applySchedulers runs the call on the
 * io scheduler, delivers on the Android main thread, and unwraps the JrResponse envelope into its
 * entity or an APIException. Every request passes through one OkHttp client whose network
 * interceptor stamps the common headers and session token and logs a masked summary. The static
 * Gson instance is shared by all request and response conversion.
 */
package com.telmeria.android.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.telmeria.android.App;
import com.telmeria.android.Keys;
import com.telmeria.android.entity.BatchItemBean;
import com.telmeria.android.entity.BatchStudentBean;
import com.telmeria.android.entity.CardReportBean;
import com.telmeria.android.entity.DanMuUserBean;
import com.telmeria.android.entity.MenuBean;
import com.telmeria.android.entity.SelectItemBean;
import com.telmeria.android.entity.SmsTemplateBean;
import com.telmeria.android.entity.StudentBean;
import com.telmeria.android.entity.StudentDetailBean;
import com.telmeria.android.entity.TxUserSignBean;
import com.telmeria.android.entity.UserInfoBean;
import com.telmeria.android.http.entity.AddBatchRequest;
import com.telmeria.android.http.entity.ForgotPwdRequest;
import com.telmeria.android.http.entity.LoginRequest;
import com.telmeria.android.http.entity.ModifyBatchRequest;
import com.telmeria.android.http.entity.ModifyPwdRequest;
import com.telmeria.android.http.entity.ModifyUserInfoRequest;
import com.telmeria.android.http.entity.QueryStudentsRequest;
import com.telmeria.android.http.entity.RegProjectRequest;
import com.telmeria.android.http.entity.SendSmsForStuRequest;
import com.telmeria.android.http.error.APIException;
import com.fenmefen.core.utils.AppUtils;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpHelper {

    /**
     * Volatile so the double-checked locking in INSTANCE() publishes a fully constructed helper to
     * other threads.
     */
    private static volatile HttpHelper helper;
    /**
     * Used by the Retrofit converter for request bodies and responses. serializeNulls makes null
     * fields go out as explicit JSON nulls instead of being dropped, and the date pattern writes T
     * and Z as quoted literal characters.
     */
    private static final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .serializeNulls()
            .registerTypeAdapter(Double.class, (JsonSerializer<Double>) (src, typeOfSrc, context) -> {
                // Whole-valued doubles are written as integers: 3.0 equals its long value 3 and is
                // sent as 3, while 2.5 differs from 2 and falls through to the plain double below.
                if (src == src.longValue()) return new JsonPrimitive(src.longValue());
                return new JsonPrimitive(src);
            })
            .create();

    /**
     * Retrofit proxy built by initApi(); the request methods read it through API().
     */
    private JrApi api;

    private HttpHelper() {
        // The proxy is built eagerly here, so API() normally finds it already set.
        initApi();
    }

    /**
     * The unsynchronized check skips the lock once the instance exists. The second check inside
     * the lock stops two threads that both saw null from each building a helper.
     */
    public static HttpHelper INSTANCE() {
        if (helper == null) {
            synchronized (HttpHelper.class) {
                if (helper == null) helper = new HttpHelper();
            }
        }
        return helper;
    }

    private JrApi API() {
        // Rebuilds the proxy only if the field is null; the constructor has normally set it
        // already.
        if (api == null) initApi();
        return api;
    }

    /**
     * A jrapi.base_url system property, when set, replaces JrApi.BASE_URL, so the host can be
     * switched without touching the interface.
     */
    private void initApi() {
        api = new Retrofit.Builder()
                .baseUrl(System.getProperty("jrapi.base_url", JrApi.BASE_URL))
                .client(initHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(JrApi.class);
    }

    private OkHttpClient initHttpClient() {
        // This application-level logger is left at Level.NONE, so it prints nothing; the request
        // summary comes from the Logger calls in mNetInterceptor.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Only the connect timeout is raised, to 30 seconds; read and write timeouts stay at
        // OkHttp's defaults. As a network interceptor, mNetInterceptor runs for every attempt that
        // reaches the network, including the retries enabled here.
        return new OkHttpClient.Builder()
                .addInterceptor(logInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(mNetInterceptor)
                .build();
    }

    /**
     * Because it runs per network attempt, the time header carries the moment of that attempt.
     * header() replaces any existing value, so callers cannot override the fixed headers. The
     * token is the exception: an explicit token header on the call, as logoutReq supplies, is
     * kept; otherwise the app's current token is read. Content-Type is set to JSON even for GET
     * and DELETE requests.
     */
    private final Interceptor mNetInterceptor = chain -> {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Content-Type", "application/json; charset=UTF-8")
                .header("source", "android")
                .header("version", AppUtils.getAppVersionName(App.getInstance()))
                .header("token", chain.request().header("token") != null
                        ? chain.request().header("token") : App.getInstance().getToken())
                .header("time", String.valueOf(System.currentTimeMillis()))
                .header("device", App.getInstance().getDeviceId_2())
                .build();

        // the session token and request bodies (passwords) are kept out of the log
        Logger.d("REQUEST HEADERS --> " + request.headers().newBuilder().set("token", "***").build().toString());
        // Only POST bodies are measured; PUT and DELETE bodies are not logged at all. The body is
        // written into a scratch buffer just to count its characters.
        if (request.method().toLowerCase().equals("post"))
            Logger.d("REQUEST BODY --> " + bodyToString(request.body()).length() + " chars");

        return chain.proceed(request);
    };

    /**
     * Renders a request body as UTF-8 text by writing it into an in-memory okio Buffer. A missing
     * body yields an empty string and a write failure yields a fixed message, so the length log in
     * the interceptor never throws.
     */
    private String bodyToString(RequestBody requestBody) {
        try {
            Buffer buffer = new Buffer();
            if (requestBody != null)
                requestBody.writeTo(buffer);
            else return "";
            return buffer.readUtf8();
        } catch (IOException e) {
            return "did not work";
        }
    }

    /**
     * Every public request passes through this transformer. subscribeOn puts the Retrofit call on
     * the io scheduler and observeOn moves delivery to the main thread. Because flatMap comes
     * after observeOn, both the envelope check and any logout event post happen on the main
     * thread.
     */
    private <T> Observable.Transformer<JrResponse<T>, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(jrResponse -> {
                    // Success is decided on the decimal text of the code, not a numeric range: 200
                    // and 204 pass, and so would 2 or 2000, while 403 or 500 fail.
                    if (!String.valueOf(jrResponse.getCode()).startsWith("2")) {
                        // A 403 also broadcasts the logout event before the error is emitted, so
                        // listeners react even if the subscriber ignores the error.
                        if (jrResponse.getCode() == 403)
                            EventBus.getDefault().post(true, Keys.EVENT_KEY.LOGOUT_ACTION);

                        // The server's message and code travel in the APIException that reaches
                        // the subscriber's onError.
                        return Observable.error(
                                new APIException(jrResponse.getMessage(), jrResponse.getCode()));
                    }
                    // Only the entity is emitted. RxJava 1 permits a null item, so an envelope
                    // without an entity reaches onNext as null.
                    return Observable.just(jrResponse.getEntity());
                });
    }

    /***************************** 登录页部分 *****************************/

    public Observable<Map<String, String>> sendLoginReq(String usercode, String password, String loginType, String machineid) {
        // Nothing is sent until the returned observable is subscribed, and each subscription
        // issues a fresh request.
        LoginRequest requestBody = new LoginRequest();
        requestBody.setUserCode(usercode);
        requestBody.setPassword(password);
        requestBody.setLoginType(loginType);
        requestBody.setMachineid(machineid);
        return API().loginReq(requestBody)
                .compose(applySchedulers());
    }

    /**
     * The token goes out as a query parameter here, in addition to the token header the
     * interceptor adds.
     */
    public Observable<JsonObject> sendVCodeReq(String phone, String token) {
        return API().sendVCode(phone, token)
                .compose(applySchedulers());
    }

    public Observable<JSONObject> findUserPwdReq(String phone, String vcode, String password) {
        ForgotPwdRequest requestBody = new ForgotPwdRequest();
        requestBody.setTelephone(phone);
        requestBody.setPassword(password);
        requestBody.setVerifycodesms(vcode);
        return API().findUserPwd(requestBody)
                .compose(applySchedulers());
    }

    /***************************** 个人中心部分 *****************************/

    public Observable<JSONObject> modifyPwdReq(String oldPwd, String newPwd) {
        ModifyPwdRequest requestBody = new ModifyPwdRequest();
        requestBody.setPasswordold(oldPwd);
        requestBody.setPasswordnew(newPwd);
        return API().modifyPwd(requestBody)
                .compose(applySchedulers());
    }

    /**
     * Every field is sent; with serializeNulls, a null argument goes out as an explicit null
     * rather than being omitted.
     */
    public Observable<JSONObject> modifyUserInfoReq(String name, String email, String sex,
                                                    String qq, String address) {
        ModifyUserInfoRequest requestBody = new ModifyUserInfoRequest();
        requestBody.setUsername(name);
        requestBody.setEmail(email);
        requestBody.setSex(sex);
        requestBody.setQq(qq);
        requestBody.setAddress(address);
        return API().modifyUserInfo(requestBody)
                .compose(applySchedulers());
    }

    /***************************  运营后台接口  ****************************/

    public Observable<List<SelectItemBean>> getIndustriesReq(String default_value, String condition) {
        // Retrofit drops a null @Query argument, so a null default_value or condition is simply
        // left out of the URL.
        return API().getIndustries(default_value, condition)
                .compose(applySchedulers());
    }

    public Observable<List<SelectItemBean>> getJobCotegoriesReq(String industry, int project_type, int plan_type) {
        Map<String, Object> params = new HashMap<>();
        params.put("industry", industry);
        params.put("planType", plan_type);
        // projectType is added only for 0 or 1; any other value, such as -1, omits it, while
        // planType is always sent. Retrofit rejects a null @QueryMap value, so industry must not
        // be null.
        if (project_type == 0 || project_type == 1) params.put("projectType", project_type);
        return API().getJobCotegories(params)
                .compose(applySchedulers());
    }

    public Observable<List<SelectItemBean>> getJobProjectsReq(String category_id, int project_type, int plan_type) {
        return API().getJobProjects(category_id, project_type, plan_type)
                .compose(applySchedulers());
    }

    public Observable<UserInfoBean> getUserInfoReq() {
        return API().getUserInfo()
                .compose(applySchedulers());
    }

    public Observable<List<MenuBean>> getMenuListReq() {
        return API().getMenuList(2)
                .compose(applySchedulers());
    }

    public Observable<JSONObject> logoutReq() {
        // The token is read now, when the observable is built, and sent as an explicit header that
        // the interceptor keeps in place of the stored token.
        return API().logout(App.getInstance().getToken())
                .compose(applySchedulers());
    }

    /*******************************  学员管理  *******************************/

    public Observable<List<StudentBean>> queryStudentListReq(QueryStudentsRequest requestBody) {
        return API().queryStudentList(requestBody)
                .compose(applySchedulers());
    }

    public Observable<StudentDetailBean> getStudentDetailReq(int apid) {
        return API().getStudentDetail(apid)
                .compose(applySchedulers());
    }

    /**
     * params is serialized by the shared Gson, so a whole Double value such as 1.0 goes out as 1.
     */
    public Observable<List<BatchItemBean>> getBatchListReq(Map<String, Object> params) {
        return API().getBatchList(params)
                .compose(applySchedulers());
    }

    public Observable<JSONObject> addBatchReq(String batch, String date, String desc, int train_type) {
        AddBatchRequest requestBody = new AddBatchRequest();
        requestBody.setBatch_name(batch);
        requestBody.setEnd_date(date);
        requestBody.setBatch_desc(desc);
        requestBody.setTrain_type(train_type);
        return API().addBatch(requestBody)
                .compose(applySchedulers());
    }

    public Observable<JSONObject> modifyBatchReq(int batchId, ModifyBatchRequest requestBody) {
        return API().modifyBatch(batchId, requestBody)
                .compose(applySchedulers());
    }

    public Observable<JSONObject> modifyBatchStateReq(int batchId, int state) {
        // Sent as the JSON body {"batch_state": state}; for example, batch 12 with state 1 becomes
        // a PUT to api/trainmanager/batches/12/state with {"batch_state":1}.
        Map<String, Object> params = new HashMap<>();
        params.put("batch_state", state);
        return API().modifyBatchState(batchId, params)
                .compose(applySchedulers());
    }

    public Observable<List<BatchStudentBean>> getBatchStudentsReq(Map<String, Object> params) {
        return API().getBatchStudents(params)
                .compose(applySchedulers());
    }

    public Observable<List<SelectItemBean>> getCardTypeCodeReq(String project, int project_type) {
        Map<String, Object> params = new HashMap<>();
        params.put("project", project);
        params.put("projectType", project_type);
        // planType is fixed at 0 here, unlike getJobCotegoriesReq, which takes it as an argument.
        params.put("planType", 0);
        return API().getCardTypeCode(params)
                .compose(applySchedulers());
    }

    public Observable<List<SelectItemBean>> getSubOrgsReq() {
        // An empty query map adds no parameters, so this is a bare GET.
        return API().getSubOrgs(Collections.emptyMap())
                .compose(applySchedulers());
    }

    /**
     * params becomes the JSON body, and batchId selects the batch in the path.
     */
    public Observable<JSONObject> addStudentForBatchReq(int batchId, Map<String, Object> params) {
        return API().addStudentForBatch(batchId, params)
                .compose(applySchedulers());
    }

    public Observable<JSONObject> delStudentForBatchReq(int batchId, List<Integer> apids) {
        StringBuilder builder = new StringBuilder("");
        // Joins the ids into one comma-separated path segment, with a comma after every id but the
        // last: [3, 7, 9] becomes "3,7,9". An empty list yields an empty segment.
        for (int i = 0; i < apids.size(); i++) {
            builder.append(apids.get(i));
            if (i != apids.size() - 1) builder.append(",");
        }
        return API().delStudentForBatch(batchId, builder.toString())
                .compose(applySchedulers());
    }

    public Observable<JSONObject> regAndBindCardReq(RegProjectRequest requestBody) {
        return API().regAndBindCard(requestBody)
                .compose(applySchedulers());
    }

    public Observable<ArrayList<SmsTemplateBean>> getSmsTemplatesReq() {
        return API().getSmsTemplates()
                .compose(applySchedulers());
    }

    public Observable<JSONObject> sendSmsForStudentsReq(SendSmsForStuRequest requestBody) {
        return API().sendSmsForStudents(requestBody)
                .compose(applySchedulers());
    }

    public Observable<List<CardReportBean>> getCardReportReq() {
        return API().getCardReport(Collections.emptyMap())
                .compose(applySchedulers());
    }

    /*******************************  在线直播  *******************************/

    public Observable<TxUserSignBean> getLiveUserSigReq() {
        return API().getLiveUserSig()
                .compose(applySchedulers());
    }

    /**
     * beginLivingReq, endLivingReq and livingHeatReq build the same three-field body. Only the
     * endpoint differs, and livingHeat uses POST where the other two use PUT.
     */
    public Observable<JsonObject> beginLivingReq(int courseId, String state, int teacherId) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("state", state);
        params.put("teacherId", teacherId);
        return API().beginLiving(params)
                .compose(applySchedulers());
    }

    public Observable<JsonObject> endLivingReq(int courseId, String state, int teacherId) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("state", state);
        params.put("teacherId", teacherId);
        return API().endLiving(params)
                .compose(applySchedulers());
    }

    public Observable<JsonObject> livingHeatReq(int courseId, String state, int teacherId) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("state", state);
        params.put("teacherId", teacherId);
        return API().livingHeat(params)
                .compose(applySchedulers());
    }

    public Observable<DanMuUserBean> getDanMuUserInfoReq(String userId) {
        return API().getDanMuUserInfo(userId)
                .compose(applySchedulers());
    }

    /**
     * clsId is boxed as an Integer, so the Double adapter leaves it alone and the body carries a
     * plain integer.
     */
    public Observable<JsonObject> addTeacherChatLogReq(int clsId, String msg) {
        Map<String, Object> params = new HashMap<>();
        params.put("clsId", clsId);
        params.put("msg", msg);
        return API().addTeacherChatLog(params)
                .compose(applySchedulers());
    }
}
