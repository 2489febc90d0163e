/*
 * parse ignores its type argument and always returns the error JSON.
 */
package com.fenvotia.parser.ht;

public class ParserManager {

    public String parse(String type){

        return genError();
    }

    public String genError(){
        return "{\"result\":\"error\"}";
    }
}
