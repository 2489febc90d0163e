package com.XXX.archive.model;

/**
 * 工程（EntityType/PileFile 只引用其类型）
 */
public class Project {
}
