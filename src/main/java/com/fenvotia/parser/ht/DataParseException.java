/*
 * Checked exception thrown by HtParser; it carries only a message.
 */
package com.fenvotia.parser.ht;

public class DataParseException extends Exception {

    private static final long serialVersionUID = -8109251395877281300L;

    public DataParseException(String msg){
        super(msg);
    }

}
