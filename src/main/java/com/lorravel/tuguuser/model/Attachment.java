/*
 * Holds the two multipart pieces of an attachment upload: the booking id as a request body and the
 * file part. DataManager.uploadAttachment sends both through ApiService.doUploadAttachment.
 */
package com.lorravel.tuguuser.model;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Attachment {

    public RequestBody getIdBooking() {
        return idBooking;
    }

    public void setIdBooking(RequestBody idBooking) {
        this.idBooking = idBooking;
    }

    public MultipartBody.Part getAttachment() {
        return attachment;
    }

    public void setAttachment(MultipartBody.Part attachment) {
        this.attachment = attachment;
    }

    private RequestBody idBooking;
    private MultipartBody.Part attachment;
}
