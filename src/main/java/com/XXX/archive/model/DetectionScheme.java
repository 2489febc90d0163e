package com.XXX.archive.model;

/**
 * 检测方案（EntityType/PileFile 只引用其类型）
 */
public class DetectionScheme {
}
