/*
 * Lets Hibernate store a list of HtDetectionArea objects in a single CLOB column as JSON text. On
 * read, nullSafeGet parses the CLOB as a JSON array and builds one area per object, taking the
 * rebound values from key "r" and the carbonation length from key "c". On write, nullSafeSet
 * builds the same shape from each area. Only those two fields are written and read back; the other
 * HtDetectionArea fields are not stored. The type declares itself immutable and deepCopy returns
 * the same instance.
 */
package com.XXX.data.model.htd;

import java.io.Serializable;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.usertype.UserType;

public class DetectionAreasPersistType implements UserType {

    @SuppressWarnings("rawtypes")
    @Override
    public Class returnedClass() {
        // Names ArrayList as the mapped Java class, which matches the list that nullSafeGet
        // builds.
        return ArrayList.class;
    }

    @Override
    public int[] sqlTypes() {
        return new int[]{Types.CLOB};
    }

    @Override
    public Object nullSafeGet(ResultSet resultSet, String[] names, SessionImplementor session, Object owner)
            throws HibernateException, SQLException {
        // When the column is SQL NULL this list is returned empty, not null.
        List<HtDetectionArea> detectionAreas = new ArrayList<HtDetectionArea>();
        try {
            Clob clob = resultSet.getClob(names[0]);
            if (clob != null) {
                // CLOB positions start at 1, so getSubString(1, length) reads the whole text.
                JSONArray areasJson = JSONArray.fromObject(clob.getSubString(1,
                        (int) clob.length()));
                for (int i = 0; i < areasJson.size(); i++) {
                    HtDetectionArea detectionArea = new HtDetectionArea();
                    JSONObject json = areasJson.getJSONObject(i);
                    JSONArray reboundJson = json.getJSONArray("r");
                    List<Integer> reboundVals = new ArrayList<Integer>();
                    for (int j = 0; j < reboundJson.size(); j++) {
                        // A JSON null inside "r" becomes a null list entry, so missing readings
                        // keep their positions; for example [30,null,32] gives [30, null, 32].
                        reboundVals.add(reboundJson.get(j) instanceof JSONNull ? null : reboundJson.getInt(j));
                    }
                    detectionArea.setReboundVals(reboundVals);

                    // A missing "c" key leaves carbonizeLen null. A present value is read as a
                    // string and then parsed, so the number 1.5 gives 1.5f.
                    if (json.containsKey("c")) {
                        detectionArea.setCarbonizeLen(Float.valueOf(json.getString("c")));
                    } else {
                        detectionArea.setCarbonizeLen(null);
                    }
                    detectionAreas.add(detectionArea);
                }
            }

        } catch (Exception e) {
            // Any exception raised while reading or parsing is rethrown as a HibernateException
            // with the original cause attached.
            throw new HibernateException("Could not read detection areas", e);
        }

        return detectionAreas;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void nullSafeSet(PreparedStatement preparedStatement, Object value, int index,
            SessionImplementor sessionImplementor) throws HibernateException, SQLException {
        List<HtDetectionArea> areas = (List<HtDetectionArea>) value;
        // A null list is written as SQL NULL, and reading it back yields an empty list rather than
        // null.
        if (areas == null) {
            preparedStatement.setNull(index, Types.CLOB);
            return;
        }
        JSONArray areasJson = new JSONArray();
        for (HtDetectionArea htDetectionArea : areas) {
			// Each area becomes {"r": reboundVals, "c": carbonizeLen}, the shape that nullSafeGet
			// reads.
			areasJson.add((new JSONObject())
					.element("r", htDetectionArea.getReboundVals()).element("c",
							htDetectionArea.getCarbonizeLen()));
        }
        // The JSON text is wrapped in a CLOB from the session's LobCreator before it is bound to
        // the statement.
        preparedStatement.setClob(index, Hibernate.getLobCreator(sessionImplementor)
                .createClob(areasJson.toString()));

    }

    @Override
    public Object deepCopy(Object value) throws HibernateException {
        return value;
    }

    @Override
    public boolean isMutable() {
        // Because the type reports itself immutable and deepCopy shares the instance, Hibernate
        // keeps no separate snapshot of the list. To make a change visible, set a new list instead
        // of editing the stored one in place.
        return false;
    }

    @Override
    public Object assemble(Serializable cached, Object owner) throws HibernateException {
        return null;
    }

    @Override
    public Serializable disassemble(Object value) throws HibernateException {
        return null;
    }

    @Override
    public Object replace(Object original, Object target, Object owner) throws HibernateException {
        return original;
    }

    @Override
    public boolean equals(Object obj1, Object obj2) throws HibernateException {
        // Identical references, including two nulls, count as equal; other pairs fall through to
        // the list's own equals.
        if (obj1 == obj2) {
            return true;
        }
        if (obj1 == null || obj1 == null) {
            return false;
        }

        return obj1.equals(obj2);
    }

    @Override
    public int hashCode(Object o) throws HibernateException {
        return o.hashCode();
    }

}
