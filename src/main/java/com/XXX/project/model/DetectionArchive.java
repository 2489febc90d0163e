package com.XXX.project.model;

/**
 * 检测文件档案（EntityType/PileFile 只引用其类型）
 */
public class DetectionArchive {
}
