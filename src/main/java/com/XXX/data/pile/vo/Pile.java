package com.XXX.data.pile.vo;

/**
 * 桩（EntityType/PileFile 只引用其类型）
 */
public class Pile {
}
