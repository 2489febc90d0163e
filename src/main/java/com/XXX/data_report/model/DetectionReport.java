package com.XXX.data_report.model;

/**
 * 检测报告（EntityType/PileFile 只引用其类型）
 */
public class DetectionReport {
}
