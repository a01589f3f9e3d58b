/*
 * IOException carrying the server's error message text, raised by ErrorInterceptor.
 */
package com.lorravel.tuguuser.network;

import java.io.IOException;

public class ErrorResponseException extends IOException {
    public ErrorResponseException(String msg){
        super(msg);
    }
}
