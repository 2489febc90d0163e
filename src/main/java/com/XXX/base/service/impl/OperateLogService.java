/*
 * Turns one entity change into a single JSON line logged at info level. The line holds the
 * entity's class name, the enum constant's name, the current time and the caller's detail object,
 * in that key order.
 */
package com.XXX.base.service.impl;

import com.XXX.base.constant.OperateType;
import com.XXX.base.model.OperateLogable;

import net.sf.json.JSONObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/*
 * 文件名：com.XXX.base.service.impl.OperateLogService.java
 * 所属模块：根模块
 * 描 述 ：操作日志服务，记录实体的新增、修改、删除
 */
@Service("operateLogService")
public class OperateLogService {
	private static final Log LOG = LogFactory.getLog(OperateLogService.class);

	/**
	 * 记录一条操作日志：实体类名、操作类型、时间和附加信息
	 */
	public void log(OperateLogable entity, OperateType operateType, JSONObject detail) {
		JSONObject record = new JSONObject();
		// entity and operateType must not be null, since getClass() and name() are called on them
		// directly.
		record.element("entity", entity.getClass().getName());
		record.element("operate", operateType.name());
		// Epoch milliseconds from the system clock, not a formatted date.
		record.element("time", System.currentTimeMillis());
		record.element("detail", detail);
		LOG.info(record.toString());
	}
}
