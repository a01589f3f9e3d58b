/*
 * Retrofit interface for the backend: each method maps to one relative path under ApiClient's base
 * URL and returns an Rx Observable of the raw JSON object, which DataManager maps to models or
 * messages. Every emp/ call carries both the user and uid headers, save_token carries only user,
 * and login, registration, reset, lantai and group carry none. Creator builds one implementation
 * on first use and returns it afterwards.
 */
package com.lorravel.tuguuser.network;

import com.google.gson.JsonObject;
import com.lorravel.tuguuser.model.NewOrder;
import com.lorravel.tuguuser.model.User;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    @FormUrlEncoded
    @POST("emp_auth")
    Observable<JsonObject> login(@Field("username") String user,
                                 @Field("password") String pass);

    @GET("emp/order_list")
    Observable<JsonObject> getOrderList(@Header("user") String user,
                                        @Header("uid") String uid);

    /**
     * The NewOrder is serialized to JSON by the Gson converter that ApiClient registers.
     */
    @POST("emp/new_order")
    Observable<JsonObject> doOrder(@Header("user") String user,
                               @Header("uid") String uid,
                               @Body NewOrder order);

    @GET("lantai")
    Observable<JsonObject> getLantai();

    @GET("group")
    Observable<JsonObject> getGroup();

    @POST("registrasi")
    Observable<JsonObject> doRegister(@Body User user);

    @FormUrlEncoded
    @POST("reset_password")
    Observable<JsonObject> doResetPass(@Field("username") String username,
                                       @Field("email") String email);

    @FormUrlEncoded
    @POST("save_token")
    Observable<JsonObject> saveFirebaseToken(@Header("user") String user,
                                             @Field("token") String token);

    @FormUrlEncoded
    @POST("emp/change_password")
    Observable<JsonObject> changePassword(@Header("user") String user,
                                          @Header("uid") String uid,
                                          @Field("oldpassword") String oldPass,
                                          @Field("newpassword") String newPass);

    @Multipart
    @POST("emp/upload_attachment")
    Observable<JsonObject> doUploadAttachment(@Header("user") String user,
                                              @Header("uid") String uid,
                                              @Part("id_booking") RequestBody id,
                                              @Part MultipartBody.Part image);
    @GET("emp/is_reviewed")
    Observable<JsonObject> isReviewed(@Header("user") String user,
                                          @Header("uid") String uid);

    /**
     * Retrofit sends field values as their string form, so a float rating of four goes out as 4.0.
     */
    @FormUrlEncoded
    @POST("emp/submit_review")
    Observable<JsonObject> doRate(@Header("user") String user,
                                  @Header("uid") String uid,
                                  @Field("id_booking") String id_booking,
                                  @Field("rating") float rate,
                                  @Field("review") String review);

    /**
     * idBook fills the {id} segment; for example, 12 requests emp/order_list/12.
     */
    @GET("emp/order_list/{id}")
    Observable<JsonObject> getDetailOrder(@Header("user") String user,
                                          @Header("uid") String uid,
                                          @Path("id") int idBook);

    @FormUrlEncoded
    @POST("emp/cancel_booking")
    Observable<JsonObject> doCancelOrder(@Header("user") String user,
                                         @Header("uid") String uid,
                                         @Field("id_booking") int id,
                                         @Field("remark") String remark);

    /**
     * email and username go out as query parameters, and Retrofit leaves out a query parameter
     * whose value is null.
     */
    @GET("emp/current_transaction")
    Observable<JsonObject> checkCurrentOrder(@Header("user") String user,
                                             @Header("uid") String uid,
                                             @Query("email") String email,
                                             @Query("username") String username);

    /**
     * Builds the service through a fresh ApiClient Retrofit on the first call and returns the
     * cached instance on later calls.
     */
    class Creator {
        private static ApiService INSTANCE;
        public static ApiService getInstance(){
            if(INSTANCE == null) INSTANCE = ApiClient.newInstance().create(ApiService.class);
            return INSTANCE;
        }

        /**
         * Creator does not implement Cloneable, so super.clone() throws
         * CloneNotSupportedException.
         */
        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
