/*
 * A checked exception that carries only a message.
 */
package com.fenvotia.protocol.receive;

public class FileReceiveException extends Exception {

    public FileReceiveException(String msg){
        super(msg);
    }
}
