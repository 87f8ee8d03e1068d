/*
 * Declares the backend's HTTP endpoints for Retrofit, which turns each method into a request built
 * from its annotations. Each method returns an RxJava observable of the JrResponse envelope.
 * HttpHelper creates the proxy against BASE_URL or an override and unwraps each envelope into its
 * entity or an error. @Body arguments, including plain maps, are serialized by HttpHelper's Gson,
 * while @Query, @QueryMap and @Path values are converted to strings in the URL. Paths without a
 * leading slash resolve under the base URL's path, and those starting with a slash resolve from
 * the host root.
 */
package com.telmeria.android.http;

import com.google.gson.JsonObject;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface JrApi {

    /**
     * The trailing slash is required: Retrofit's baseUrl rejects a URL whose path does not end in
     * a slash, and relative paths below resolve under it.
     */
    String BASE_URL = "https://api.trainhub.example/";
    String WAP_BASE_URL = "http://www.trainhub.example/w/";

    /******************************* 登录 *******************************/

    @POST("api/trainmanager/session/login")
    Observable<JrResponse<Map<String, String>>> loginReq(@Body LoginRequest body);

    /**
     * The token is a query parameter here, separate from the token header the interceptor adds.
     */
    @GET("api/sms/v-code")
    Observable<JrResponse<JsonObject>> sendVCode(@Query("telephone") String phone, @Query("token") String token);

    @POST("api/trainmanager/session/forgetpwd")
    Observable<JrResponse<JSONObject>> findUserPwd(@Body ForgotPwdRequest body);

    /******************************* 个人中心 *******************************/

    @PUT("api/trainmanager/organization/password")
    Observable<JrResponse<JSONObject>> modifyPwd(@Body ModifyPwdRequest body);

    /**
     * Same path as getUserInfo: GET reads it, and PUT updates it with the body.
     */
    @PUT("api/trainmanager/organization")
    Observable<JrResponse<JSONObject>> modifyUserInfo(@Body ModifyUserInfoRequest body);

    /********************************** 运营后台 **********************************/

    @GET("api/trainmanager/common/industries")
    Observable<JrResponse<List<SelectItemBean>>> getIndustries(@Query("defaultValue") String default_value,
                                                               @Query("text") String condition);

    /**
     * Each map value is converted with toString, and Retrofit rejects a null value, so callers
     * must not put nulls in the map.
     */
    @GET("api/trainmanager/common/categories")
    Observable<JrResponse<List<SelectItemBean>>> getJobCotegories(@QueryMap Map<String, Object> params);

    /**
     * Both ints are always sent; unlike getJobCotegories, there is no way to leave projectType
     * out.
     */
    @GET("api/trainmanager/common/projects")
    Observable<JrResponse<List<SelectItemBean>>> getJobProjects(@Query("category") String category_id,
                                                                @Query("projectType") int project_type,
                                                                @Query("planType") int plan_type);

    @GET("api/trainmanager/organization")
    Observable<JrResponse<UserInfoBean>> getUserInfo();

    @GET("api/trainmanager/menus")
    Observable<JrResponse<List<MenuBean>>> getMenuList(@Query("type") int type);

    /**
     * Logout has no body. The session is identified by the token header, read when the request is
     * made: the logout event clears the stored token before the io thread sends it.
     */
    @DELETE("api/trainmanager/session")
    Observable<JrResponse<JSONObject>> logout(@Header("token") String token);

    /******************************* 学员管理部分 *******************************/

    @POST("api/trainmanager/students/grid")
    Observable<JrResponse<List<StudentBean>>> queryStudentList(@Body QueryStudentsRequest body);

    /**
     * apid is substituted into the path: 42 gives api/trainmanager/students/42.
     */
    @GET("api/trainmanager/students/{apid}")
    Observable<JrResponse<StudentDetailBean>> getStudentDetail(@Path("apid") int apid);

    /**
     * Query criteria travel in a JSON body built from the caller's map rather than in the query
     * string.
     */
    @POST("api/trainmanager/batches/grid")
    Observable<JrResponse<List<BatchItemBean>>> getBatchList(@Body Map<String, Object> params);

    @POST("api/trainmanager/batches")
    Observable<JrResponse<JSONObject>> addBatch(@Body AddBatchRequest body);

    @PUT("api/trainmanager/batches/{batchId}")
    Observable<JrResponse<JSONObject>> modifyBatch(@Path("batchId") int batchId,
                                                   @Body ModifyBatchRequest body);

    /**
     * Only the state field is sent, to a sub-resource separate from the full update above.
     */
    @PUT("api/trainmanager/batches/{batchId}/state")
    Observable<JrResponse<JSONObject>> modifyBatchState(@Path("batchId") int batchId,
                                                        @Body Map<String, Object> params);

    /**
     * Note the singular batch segment, shared with the add-student and delete-student endpoints
     * below, where the other batch endpoints use batches.
     */
    @POST("api/trainmanager/batch/students/grid")
    Observable<JrResponse<List<BatchStudentBean>>> getBatchStudents(@Body Map<String, Object> params);

    @GET("api/trainmanager/common/prices")
    Observable<JrResponse<List<SelectItemBean>>> getCardTypeCode(@QueryMap Map<String, Object> params);

    @GET("api/trainmanager/common/suborgs")
    Observable<JrResponse<List<SelectItemBean>>> getSubOrgs(@QueryMap Map<String, Object> params);

    @POST("api/trainmanager/batch/{batchId}/students")
    Observable<JrResponse<JSONObject>> addStudentForBatch(@Path("batchId") int batchId,
                                                          @Body Map<String, Object> params);

    /**
     * apIds is a single path segment holding comma-separated ids, such as 3,7,9.
     */
    @DELETE("api/trainmanager/batch/{batchId}/students/{apIds}")
    Observable<JrResponse<JSONObject>> delStudentForBatch(@Path("batchId") int batchId,
                                                          @Path("apIds") String apIds);

    @POST("api/trainmanager/register/projects")
    Observable<JrResponse<JSONObject>> regAndBindCard(@Body RegProjectRequest body);

    /**
     * The business_type filter is fixed in the path string, so this call takes no arguments.
     */
    @GET("api/trainmanager/common/smstmpls?business_type=SmsStudentManage")
    Observable<JrResponse<ArrayList<SmsTemplateBean>>> getSmsTemplates();

    @POST("api/trainmanager/sms/msgs")
    Observable<JrResponse<JSONObject>> sendSmsForStudents(@Body SendSmsForStuRequest body);

    /**
     * POST with a JSON body; HttpHelper passes an empty map, which is sent as {}.
     */
    @POST("api/trainmanager/paycards/report")
    Observable<JrResponse<List<CardReportBean>>> getCardReport(@Body Map<String, Object> params);

    /*******************************  在线直播  *******************************/

    @GET("liveapi/trainmanager/live/getUserSig")
    Observable<JrResponse<TxUserSignBean>> getLiveUserSig();

    /**
     * The leading slash makes this path resolve from the host root, ignoring any path in the base
     * URL. getLiveUserSig has no slash and resolves under it, so the two differ if the base URL
     * carries a path.
     */
    @PUT("/liveapi/trainmanager/live/course/beginLiving")
    Observable<JrResponse<JsonObject>> beginLiving(@Body Map<String, Object> params);

    @PUT("/liveapi/trainmanager/live/course/endLiving")
    Observable<JrResponse<JsonObject>> endLiving(@Body Map<String, Object> params);

    /**
     * Uses POST rather than PUT, though it takes the same body as beginLiving and endLiving.
     */
    @POST("/liveapi/trainmanager/live/course/livingHeat")
    Observable<JrResponse<JsonObject>> livingHeat(@Body Map<String, Object> params);

    /**
     * user_id is inserted into the path and URL-encoded by Retrofit.
     */
    @GET("/liveapi/trainmanager/live/course/dynamic/userInfo/{user_id}")
    Observable<JrResponse<DanMuUserBean>> getDanMuUserInfo(@Path("user_id") String userId);

    @POST("/liveapi/trainmanager/live/course/dynamic/addChatLog")
    Observable<JrResponse<JsonObject>> addTeacherChatLog(@Body Map<String, Object> params);
}
