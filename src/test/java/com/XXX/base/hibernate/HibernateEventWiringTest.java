/*
 * Checks that scanning the base package in a Spring context, with a Hibernate session factory
 * registered in it, wires a listener that logs each insert, update and delete of an entity
 * implementing OperateLogable. Messages are captured by a java.util.logging handler on the
 * OperateLogService logger, then checked for count, order, operation kind and entity class name.
 */
package com.XXX.base.hibernate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.XXX.base.model.OperateLogable;
import com.XXX.base.service.impl.OperateLogService;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.annotations.Proxy;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/** Spring wires the audit listener into Hibernate; saving, changing and deleting a loggable entity logs each. */
public class HibernateEventWiringTest {

    /**
     * Table-backed entity whose only role is to implement OperateLogable; lazy proxies are turned
     * off so Hibernate works with the class itself.
     */
    @Entity
    @Table(name = "T_AUDITED")
    @Proxy(lazy = false)
    public static class Audited implements OperateLogable {
        @Id
        Integer id;
        String name;
    }

    @Test
    public void crudOfLoggableEntityIsLogged() {
        final List<String> logged = new ArrayList<String>();
        Logger logger = Logger.getLogger(OperateLogService.class.getName());
        // Keeps only each record's message text; flush and close have nothing to do.
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }
            public void flush() {}
            public void close() {}
        };
        logger.addHandler(handler);
        SessionFactory sf = PersistTypesTest.sessionFactory("audit", Audited.class);
        AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext();
        // The factory is registered before scan and refresh so beans created during refresh can be
        // given it.
        ctx.getBeanFactory().registerSingleton("sessionFactory", sf);
        ctx.scan("com.XXX.base");
        ctx.refresh();
        try {
            Session s = sf.openSession();
            s.beginTransaction();
            Audited a = new Audited();
            a.id = 1;
            a.name = "a";
            s.save(a);
            // The first flush runs the insert; changing the name and flushing again makes the
            // session detect the dirty field and run an update, and the delete runs at commit,
            // giving three events in that order.
            s.flush();
            a.name = "b";
            s.flush();
            s.delete(a);
            s.getTransaction().commit();
            s.close();
        } finally {
            ctx.close();
            sf.close();
            // Removing the handler keeps later tests' log messages out of this list.
            logger.removeHandler(handler);
        }
        assertEquals(3, logged.size());
        assertTrue(logged.get(0).contains("\"operate\":\"INSERT\""));
        assertTrue(logged.get(0).contains(Audited.class.getName()));
        assertTrue(logged.get(1).contains("\"operate\":\"UPDATE\""));
        assertTrue(logged.get(2).contains("\"operate\":\"DELETE\""));
    }
}
