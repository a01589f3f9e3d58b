/*
 * Wraps ApiService for the rest of the app. Each method passes the constant emp as the user header
 * and, where needed, the uid stored in PreferenceHelper, then maps the raw JSON either to models
 * through DataUtil or to the message string. Retrofit Observables are cold, so no request is sent
 * until one is subscribed, and errors from ErrorInterceptor arrive in onError. login stores the
 * user and uid that the later calls read.
 */
package com.lorravel.tuguuser.network;

import com.lorravel.tuguuser.model.Attachment;
import com.lorravel.tuguuser.model.Floor;
import com.lorravel.tuguuser.model.Group;
import com.lorravel.tuguuser.model.NewOrder;
import com.lorravel.tuguuser.model.Order;
import com.lorravel.tuguuser.model.ReviewOrder;
import com.lorravel.tuguuser.model.User;
import com.lorravel.tuguuser.util.DataUtil;
import com.lorravel.tuguuser.util.PreferenceHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class DataManager {
    private ApiService api;
    private PreferenceHelper pref;

    public DataManager(ApiService api, PreferenceHelper pref){
        this.api = api;
        this.pref = pref;
    }

    public PreferenceHelper getPref(){
        return pref;
    }

    /**
     * Takes the first User from the data list; an empty list makes get(0) throw, which reaches the
     * subscriber as an error. Preferences are written only after a successful parse, the user and
     * its uid before the login flag. The token is sent on its own; its failure leaves the sign-in
     * as it is.
     */
    public Observable<User> login(String username, String password){
        // The RxJava adapter subscribes on the io scheduler, so these doOnNext steps, preference
        // writes included, run in order on an io thread.
        return api.login(username, password)
                .map(json -> DataUtil.getDataList(json, User[].class).get(0))
                .doOnNext(user -> saveToken(getPref().getFirebaseId()).subscribe(message -> { }, e -> { }))
                .doOnNext(user -> getPref().setUser(user))
                .doOnNext(user -> getPref().setUid(user.getUid()))
                .doOnNext(user -> getPref().setLogin(true));
    }

    /**
     * The uid is read when this method is called, not at subscription, so an Observable built
     * before login sends the uid stored at that moment.
     */
    public Observable<List<Order>> getHistoryOrder(){
        return api.getOrderList("emp", getPref().getUid())
                .map(json -> DataUtil.getDataList(json, Order[].class));
    }

    public Observable<Map<String, String>> doOrder(NewOrder data){
        return api.doOrder("emp", getPref().getUid(), data)
                .map(json -> {
                    // If id_booking or message is missing, JsonObject.get returns null, so
                    // getAsString throws and map delivers the error to onError.
                    Map<String, String> map = new HashMap<>();
                    // getAsString also turns a numeric id into text; for example, 57 becomes "57".
                    map.put("id_booking", json.get("id_booking").getAsString());
                    map.put("message", json.get("message").getAsString());

                    return map;
                });
    }

    public Observable<List<Floor>> getLantai(){
        return api.getLantai()
                .map(json -> DataUtil.getDataList(json, Floor[].class));
    }

    public Observable<List<Group>> getGroup(){
        return api.getGroup()
                .map(json -> DataUtil.getDataList(json, Group[].class));

    }

    /**
     * Sends the User as a JSON body and yields only the server's message text.
     */
    public Observable<String> doRegister(User data){
        return api.doRegister(data)
                .map(json -> json.get("message").getAsString());
    }

    public Observable<String> doReset(String username, String email){
        return api.doResetPass(username, email)
                .map(json -> json.get("message").getAsString());
    }

    /**
     * Sends no uid header, so login can call it before the uid is stored.
     */
    public Observable<String> saveToken(String token){
        return api.saveFirebaseToken("emp", token)
                .map(json -> json.get("message").getAsString());
    }

    public Observable<String> changePass(String oldPass, String newPass){
        return api.changePassword("emp", getPref().getUid(), oldPass, newPass)
                .map(json -> json.get("message").getAsString());
    }

    public Observable<String> uploadAttachment(Attachment data){
        return api.doUploadAttachment("emp", getPref().getUid(), data.getIdBooking(), data.getAttachment())
                .map(json -> json.get("message").getAsString());
    }

    public Observable<String> doRate(String idBook, float rate, String review){
        return api.doRate("emp", getPref().getUid(), idBook, rate, review)
                .map(json -> json.get("message").getAsString());
    }

    /**
     * Expects data as a single object, so it is parsed with DataUtil.getData rather than as a
     * list.
     */
    public Observable<ReviewOrder> isReviewed(){
        return api.isReviewed("emp", getPref().getUid())
                .map(json -> DataUtil.getData(json, ReviewOrder.class));
    }

    /**
     * The detail comes back as a list of Order from the data field, parsed the same way as the
     * history call.
     */
    public Observable<List<Order>> getDetailOrder(int idBook){
        return api.getDetailOrder("emp", getPref().getUid(), idBook)
                .map(json -> DataUtil.getDataList(json, Order[].class));
    }

    public Observable<String> doCancelOrder(int id, String remark){
        return api.doCancelOrder("emp",getPref().getUid(), id, remark)
                .map(json -> json.get("message").getAsString());
    }

    /**
     * Sends email and username as query values alongside the stored uid header, and the server's
     * matches come back as a list of Order.
     */
    public Observable<List<Order>> currentOrder(String email, String username){
        return api.checkCurrentOrder("emp", getPref().getUid(), email, username)
                .map(json -> DataUtil.getDataList(json, Order[].class));
    }
}
