/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.query.bean;

public class QueryReportBean {
}
