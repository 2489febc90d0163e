package com.XXX.base.model;

/*
 * 文件名：com.XXX.base.model.OperateLogable.java
 * 所属模块：根模块
 * 描 述 ：标记接口，实现它的实体在新增、修改、删除后由 HibernateCRUDListener 记录操作日志
 */
public interface OperateLogable {
}
