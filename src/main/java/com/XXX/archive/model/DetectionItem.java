package com.XXX.archive.model;

/**
 * 检测项（EntityType/PileFile 只引用其类型）
 */
public class DetectionItem {
}
