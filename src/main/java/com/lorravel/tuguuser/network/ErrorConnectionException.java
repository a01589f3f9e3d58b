/*
 * IOException for connection problems. The no-argument form carries a default no-connection
 * message, and the other takes caller text such as a timeout notice.
 */
package com.lorravel.tuguuser.network;

import java.io.IOException;

public class ErrorConnectionException extends IOException {
    public ErrorConnectionException(){
        super("No Connection, Please check your connection");
    }
    public ErrorConnectionException(String message) {
        super(message);
    }
}
