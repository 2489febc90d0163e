/*
 * Wraps one blow's ZitPostDataJson so a ZitJson can list blows.
 */
package com.fenvotia.parser.bean.zit;

public class ZitBlowDataJson {

    public ZitPostDataJson postdata; //内容
}
