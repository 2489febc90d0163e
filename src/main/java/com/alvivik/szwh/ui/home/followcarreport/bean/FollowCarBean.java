package com.alvivik.szwh.ui.home.followcarreport.bean;

import java.io.Serializable;

/**
 * 跟车报告
 */
public class FollowCarBean implements Serializable {

}
