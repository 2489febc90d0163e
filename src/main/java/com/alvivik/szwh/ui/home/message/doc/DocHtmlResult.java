package com.alvivik.szwh.ui.home.message.doc;

/**
 * 文档转 HTML（onlinefile 接口）的应答，与 {@link ConvertHtmlResult} 同形。
 */
public class DocHtmlResult extends ConvertHtmlResult {
}
