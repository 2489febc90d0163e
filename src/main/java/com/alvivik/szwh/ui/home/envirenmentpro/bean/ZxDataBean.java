package com.alvivik.szwh.ui.home.envirenmentpro.bean;

import java.io.Serializable;

/**
 * 环保监测逐项分析接口（termwiseAnalysisList）返回的一行；应用没有读取它的字段。
 */
public class ZxDataBean implements Serializable {
}
