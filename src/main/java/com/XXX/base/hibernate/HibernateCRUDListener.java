/*
 * Hibernate post-insert, post-update and post-delete listener, registered by HibernateEventWiring,
 * that writes an operation log entry through OperateLogService. Only entities implementing
 * OperateLogable are logged; all others pass through untouched. Each call runs after Hibernate has
 * executed the statement for the entity, and passes an empty JSONObject as the extra detail.
 */
package com.XXX.base.hibernate;

import com.XXX.base.constant.OperateType;
import com.XXX.base.model.OperateLogable;
import com.XXX.base.service.impl.OperateLogService;

import net.sf.json.JSONObject;

import org.hibernate.event.spi.PostDeleteEvent;
import org.hibernate.event.spi.PostDeleteEventListener;
import org.hibernate.event.spi.PostInsertEvent;
import org.hibernate.event.spi.PostInsertEventListener;
import org.hibernate.event.spi.PostUpdateEvent;
import org.hibernate.event.spi.PostUpdateEventListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/*
 * 文件名：com.XXX.base.hibernate.HibernateCRUDListener.java
 * 所属模块：根模块
 */
@Service("hibernateCRUDListener")
public class HibernateCRUDListener implements PostInsertEventListener, PostUpdateEventListener,
		PostDeleteEventListener {
	private static final long serialVersionUID = -2682707575334498470L;
	
	@Autowired
	private OperateLogService operateLogService = null; //操作日志服务对象
	
	/**
	 * 新增事件
	 */
	public void onPostInsert(PostInsertEvent postInsertEvent) {
		Object entity = postInsertEvent.getEntity();
		if(entity instanceof OperateLogable){
			// The entity is logged as it stands after the insert, with OperateType marking which
			// event fired; the same pattern repeats for update and delete.
			operateLogService.log((OperateLogable)entity, OperateType.INSERT, new JSONObject());
		}
	}
	
	/**
	 * 修改事件
	 */
	public void onPostUpdate(PostUpdateEvent postUpdateEvent) {
		Object entity = postUpdateEvent.getEntity();
		if(entity instanceof OperateLogable){
			operateLogService.log((OperateLogable)entity, OperateType.UPDATE, new JSONObject());
		}
	}
	
	/**
	 * 删除事件
	 */
	public void onPostDelete(PostDeleteEvent postDeleteEvent) {
		Object entity = postDeleteEvent.getEntity();
		if(entity instanceof OperateLogable){
			operateLogService.log((OperateLogable)entity, OperateType.DELETE, new JSONObject());
		}
	}
}
