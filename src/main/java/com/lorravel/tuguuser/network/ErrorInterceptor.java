package com.lorravel.tuguuser.network;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorravel.tuguuser.util.ConnectionUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns failures into ErrorConnectionException or ErrorResponseException, or an IOException with
 * the cause's message, and rebuilds the response because reading consumes the body.
 */
public class ErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Locals, not fields: the one client runs calls at the same time on several threads.
        Response response = null;
        String responseBody = null;
        JsonObject responseJson = null;
        // Checked before sending, so offline calls never reach the network.
        if(!ConnectionUtil.isConnected()){
            throw new ErrorConnectionException();
        }
        try {
            response = chain.proceed(chain.request());
            // string() consumes the body; it is re-created below so that Retrofit can still read
            // it.
            responseBody = response.body().string();
            responseJson = new JsonParser().parse(responseBody).getAsJsonObject();
        }
        catch (Exception e){
            if(e instanceof UnknownHostException){
                throw new ErrorConnectionException();
            }
            else if(e instanceof SocketTimeoutException){
                throw new ErrorConnectionException("Connection Timeout");
            }
            // With no response, or no JSON below a 5xx, nothing below can judge the call: it fails
            // with the cause's message.
            else if(response == null || response.code() < 500){
                throw new IOException(e.getMessage(), e);
            }
        }
        if(!response.isSuccessful()){
            Log.e("com.tufleet.usr",responseBody);
            Log.e("com.tufleet.usr","error code: " + response.code());

            // A 5xx code gets a fixed message, and other failing codes use the body's message
            // field.
            if(response.code() >= 500){
                throw new ErrorConnectionException("Oops, Internal Server Error");
            }
            else {
                String errorMessage = parseErrorMessage(responseJson);
                throw new ErrorResponseException(errorMessage);
            }
        }
        else {
            // An HTTP success can still fail: a status of "error", in any case, becomes an
            // ErrorResponseException.
            if(responseJson.get("status").getAsString().equalsIgnoreCase("error")){
                String errorMessage = parseErrorMessage(responseJson);
                throw new ErrorResponseException(errorMessage);
            }
        }

        // Fresh body from the cached string, with the same content type.
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), responseBody))
                .build();
    }

    private String parseErrorMessage(JsonObject response){

        return response.get("message").getAsString();
    }
}
