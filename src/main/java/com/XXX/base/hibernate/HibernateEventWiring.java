/*
 * Hooks the single HibernateCRUDListener bean into the session factory's event system once Spring
 * has built this component.
 */
package com.XXX.base.hibernate;

import javax.annotation.PostConstruct;

import org.hibernate.SessionFactory;
import org.hibernate.event.service.spi.EventListenerRegistry;
import org.hibernate.event.spi.EventType;
import org.hibernate.internal.SessionFactoryImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/*
 * 文件名：com.XXX.base.hibernate.HibernateEventWiring.java
 * 所属模块：根模块
 * 描 述 ：在应用启动时将HibernateCRUDListener注册到Hibernate中
 */
@Component
public class HibernateEventWiring {
	
	@Autowired
	private SessionFactory sessionFactory = null;
	
	@Autowired
	private HibernateCRUDListener hibernateCRUDListener = null;
	
	/**
	 * Runs after both fields are injected, so neither is null here. The cast requires the injected
	 * factory to be Hibernate's SessionFactoryImpl, or a ClassCastException stops startup.
	 * appendListener places the listener after any listeners already in each of the three groups.
	 */
	@PostConstruct
	public void registerListeners(){
		EventListenerRegistry registry = ((SessionFactoryImpl)sessionFactory).getServiceRegistry().getService(EventListenerRegistry.class);
		registry.getEventListenerGroup(EventType.POST_INSERT).appendListener(hibernateCRUDListener);
		registry.getEventListenerGroup(EventType.POST_UPDATE).appendListener(hibernateCRUDListener);
		registry.getEventListenerGroup(EventType.POST_DELETE).appendListener(hibernateCRUDListener);
	}
}
