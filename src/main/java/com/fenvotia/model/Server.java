/*
 * Defines only the invalid server id, 0, which matches ServerInfo's default server id.
 */
package com.fenvotia.model;

public class Server {
    public static final int SERVER_INVALID = 0;


}
