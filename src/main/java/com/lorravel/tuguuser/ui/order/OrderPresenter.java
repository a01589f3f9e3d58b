/*
 * Sends a new order and, for orders of the with-client type, uploads its attachment tagged with
 * the booking id the server returned. It also checks whether the user's latest order is still
 * active. Results are observed on the Android main thread and passed to the IOrder view, with most
 * callbacks guarded by isViewAttached.
 */
package com.lorravel.tuguuser.ui.order;

import com.lorravel.tuguuser.base.BasePresenter;
import com.lorravel.tuguuser.model.Attachment;
import com.lorravel.tuguuser.model.NewOrder;
import com.lorravel.tuguuser.model.Order;
import com.lorravel.tuguuser.model.OrderStatus;
import com.lorravel.tuguuser.network.DataManager;
import com.lorravel.tuguuser.util.Const;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;

public class OrderPresenter extends BasePresenter<IOrder>{
    private DataManager dataManager;

    public OrderPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * attachment is only read when the order's type equals Const.TYPE_WITH_CLIENT.
     */
    public void doOrder(NewOrder newOrder, Attachment attachment){
        dataManager.doOrder(newOrder)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> getView().showLoading())
                .subscribe(map -> {
                    if (isViewAttached()) getView().hideLoading();
                    if ( newOrder.getTipe().equals(Const.TYPE_WITH_CLIENT)){
                        // Loading is hidden here and shown again by the upload's own request, so
                        // the spinner covers both calls. The upload runs even when the view has
                        // gone, so the order keeps its attachment.
                        uploadAttachment(map, attachment);
                    }else if (isViewAttached()) {
                        // The success message is the "message" entry of the order response map.
                        getView().successOrder(map.get("message"));
                    }
                }, throwable -> {
                    // Errors are dropped once the view has gone, since there is nothing to show
                    // them on.
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    getView().showError(throwable.getMessage());
                });
    }


    public void uploadAttachment(Map<String, String> map, Attachment attachment){
        // The booking id from the order response is wrapped as a text/plain request body so it is
        // sent with the attachment.
        attachment.setIdBooking(RequestBody.create(MediaType.parse("text/plain"), map.get("id_booking")));
        dataManager.uploadAttachment(attachment)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> {
                    if (isViewAttached()) getView().showLoading();
                })
                .subscribe(s -> {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    // The message shown comes from the order response, not from the upload's
                    // result s.
                    getView().successOrder(map.get("message"));
                },throwable -> {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    getView().showError(throwable.getMessage());
                });
    }

    /**
     * If the request fails, the view receives neither noOrder nor anyCurrentOrder.
     */
    public void checkOrder(String id, String token){
        dataManager.currentOrder(id, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orders -> {
                    if (isViewAttached()){
                        filterAnyOrder(orders);
                    }
                }, throwable -> {

                });
    }

    /**
     * Only the first order's status decides, compared ignoring case. A list whose first status is
     * cancelled gives noOrder whatever follows, any other first status gives anyCurrentOrder, and
     * an empty list gives noOrder. The method is called only after isViewAttached, so the view is
     * not checked again.
     */
    private void filterAnyOrder(List<Order> orders){
        if (orders.size() > 0){
            String status = orders.get(0).getStatus();
            if (status.equalsIgnoreCase(OrderStatus.CANCELLED) || status.equalsIgnoreCase(OrderStatus.DONE)){
                getView().noOrder();
            }else {
                getView().anyCurrentOrder();
            }
        }else getView().noOrder();
    }
}
