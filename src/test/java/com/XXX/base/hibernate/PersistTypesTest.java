/*
 * Round-trips an entity whose fields use the project's custom Hibernate types through an in-memory
 * H2 database, checking that enum, object-list and integer-list values come back equal, that
 * missing values come back as null or empty, and that merging a detached row keeps its values.
 * Each test builds its own session factory before it runs and closes it after. sessionFactory is
 * also used by HibernateEventWiringTest to build its database.
 */
package com.XXX.base.hibernate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.XXX.base.constant.PileGrade;
import com.XXX.data.model.htd.HtDetectionArea;
import com.XXX.data.model.steel.SteelEleDetectionPoint;
import com.XXX.data.model.steel.SteelEleSignalNum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Proxy;
import org.hibernate.annotations.Type;
import org.hibernate.cfg.Configuration;
import org.hibernate.service.ServiceRegistryBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The project's Hibernate user types, saved to and loaded from an in-memory database. */
public class PersistTypesTest {

    /**
     * Each field is mapped by a user type named by class; the tests check only what reading the
     * row back yields, not how the values are stored.
     */
    @Entity
    @Table(name = "T_TYPES")
    @Proxy(lazy = false)
    public static class Row {
        @Id
        Integer id;
        /**
         * The enum type learns which enum to map through its enumClz parameter, given as a class
         * name.
         */
        @Type(type = "com.XXX.base.hibernate.EnumIntValPersistType", parameters = @Parameter(name = "enumClz", value = "com.XXX.base.constant.PileGrade"))
        PileGrade grade;
        @Type(type = "com.XXX.data.model.htd.DetectionAreasPersistType")
        List<HtDetectionArea> areas;
        @Type(type = "com.XXX.data.model.steel.DetectionPointsPersistType")
        List<SteelEleDetectionPoint> points;
        @Type(type = "com.XXX.data.model.steel.SignalNumsPersistType")
        List<SteelEleSignalNum> signals;
        @Type(type = "com.XXX.data.model.floorthick.DataAreasPersistType")
        List<Integer> floorAreas;
        @Type(type = "com.XXX.data.model.steelthick.DetectionPointPersistType")
        List<Integer> thickValues;
    }

    /** Builds a session factory on a fresh in-memory H2 database for the given entities. */
    public static SessionFactory sessionFactory(String db, Class<?>... entities) {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive when its last connection closes;
        // create-drop builds the schema when the factory opens and drops it when the factory
        // closes, and with the second-level cache off a read in a new session goes to the
        // database. The db name separates databases, so differently named factories do not share
        // tables.
        Configuration cfg = new Configuration()
                .setProperty("hibernate.connection.driver_class", "org.h2.Driver")
                .setProperty("hibernate.connection.url", "jdbc:h2:mem:" + db + ";DB_CLOSE_DELAY=-1")
                .setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect")
                .setProperty("hibernate.hbm2ddl.auto", "create-drop")
                .setProperty("hibernate.cache.use_second_level_cache", "false");
        for (Class<?> entity : entities) {
            cfg.addAnnotatedClass(entity);
        }
        // The service registry is built from the same properties the configuration holds.
        return cfg.buildSessionFactory(new ServiceRegistryBuilder().applySettings(cfg.getProperties()).buildServiceRegistry());
    }

    private SessionFactory sf;

    @Before
    public void open() {
        // A fresh factory per test; with create-drop the table is dropped on close, so each test
        // starts empty.
        sf = sessionFactory("types", Row.class);
    }

    @After
    public void close() {
        sf.close();
    }

    /**
     * Saves in one session and reads in a second, so the first-level cache cannot hand back the
     * same object and the values come through the user types' read path.
     */
    private Row roundTrip(Row row) {
        Session s = sf.openSession();
        s.beginTransaction();
        s.save(row);
        s.getTransaction().commit();
        s.close();
        s = sf.openSession();
        Row back = (Row) s.get(Row.class, row.id);
        s.close();
        return back;
    }

    @Test
    public void valuesComeBack() {
        Row row = new Row();
        row.id = 1;
        row.grade = PileGrade.GRADE_III;
        HtDetectionArea area = new HtDetectionArea();
        area.setReboundVals(Arrays.asList(30, 31, 32));
        area.setCarbonizeLen(1.5f);
        row.areas = Arrays.asList(area);
        SteelEleDetectionPoint point = new SteelEleDetectionPoint();
        point.setName("X01-1");
        point.setNo(0);
        point.setThick(28);
        point.setPosition(120);
        row.points = Arrays.asList(point);
        SteelEleSignalNum signal = new SteelEleSignalNum();
        signal.setNo(4);
        signal.setPosition(120);
        signal.setSignalNum(777);
        row.signals = Arrays.asList(signal);
        row.floorAreas = Arrays.asList(3, 5);
        row.thickValues = Arrays.asList(12, 15, 9);

        Row back = roundTrip(row);
        assertEquals(PileGrade.GRADE_III, back.grade);
        assertEquals(Arrays.asList(30, 31, 32), back.areas.get(0).getReboundVals());
        assertEquals(1.5f, back.areas.get(0).getCarbonizeLen(), 1e-6);
        assertEquals("X01-1", back.points.get(0).getName());
        assertEquals(Integer.valueOf(28), back.points.get(0).getThick());
        assertEquals(Integer.valueOf(120), back.points.get(0).getPosition());
        // The diameter was never set, so the test expects null rather than a default value.
        assertNull(back.points.get(0).getDiameter());
        assertEquals(Integer.valueOf(777), back.signals.get(0).getSignalNum());
        assertEquals(Arrays.asList(3, 5), back.floorAreas);
        assertEquals(Arrays.asList(12, 15, 9), back.thickValues);
    }

    @Test
    public void nullsComeBackAsNullOrEmpty() {
        // Only the id and an empty floorAreas list are set; the test expects null areas to load as
        // an empty list while null points and a null grade stay null.
        Row row = new Row();
        row.id = 2;
        row.floorAreas = new ArrayList<Integer>();
        Row back = roundTrip(row);
        assertNull(back.grade);
        assertTrue(back.areas.isEmpty());
        assertNull(back.points);
        assertTrue(back.floorAreas.isEmpty());
    }

    @Test
    public void areaWithoutReboundsKeepsTheFollowingAreas() {
        // An area without rebound values comes first; the test expects both areas back with the
        // second one's values intact, so an empty inner list must not swallow the entry after it.
        Row row = new Row();
        row.id = 3;
        row.floorAreas = new ArrayList<Integer>();
        HtDetectionArea first = new HtDetectionArea();
        first.setCarbonizeLen(1.5f);
        HtDetectionArea second = new HtDetectionArea();
        second.setReboundVals(Arrays.asList(30, 31));
        row.areas = Arrays.asList(first, second);
        Row back = roundTrip(row);
        assertEquals(2, back.areas.size());
        assertEquals(Arrays.asList(30, 31), back.areas.get(1).getReboundVals());
    }

    @Test
    public void mergeOfADetachedRowKeepsItsValues() {
        Row row = new Row();
        row.id = 4;
        HtDetectionArea area = new HtDetectionArea();
        area.setReboundVals(Arrays.asList(30, 31));
        row.areas = Arrays.asList(area);
        SteelEleDetectionPoint point = new SteelEleDetectionPoint();
        point.setName("X01-1");
        row.points = Arrays.asList(point);
        SteelEleSignalNum signal = new SteelEleSignalNum();
        signal.setSignalNum(777);
        row.signals = Arrays.asList(signal);
        row.floorAreas = Arrays.asList(3, 5);
        row.thickValues = Arrays.asList(12, 15);
        Row detached = roundTrip(row);
        Session s = sf.openSession();
        s.beginTransaction();
        // Merge copies the detached object's state onto an instance the session loads, so each
        // user type's copying must keep its list values for the commit to store them unchanged.
        s.merge(detached);
        s.getTransaction().commit();
        s.close();
        s = sf.openSession();
        // Read in yet another session after commit, so the asserts see what the database now
        // holds.
        Row back = (Row) s.get(Row.class, row.id);
        s.close();
        assertEquals(Arrays.asList(30, 31), back.areas.get(0).getReboundVals());
        assertEquals("X01-1", back.points.get(0).getName());
        assertEquals(Integer.valueOf(777), back.signals.get(0).getSignalNum());
        assertEquals(Arrays.asList(3, 5), back.floorAreas);
        assertEquals(Arrays.asList(12, 15), back.thickValues);
    }
}
