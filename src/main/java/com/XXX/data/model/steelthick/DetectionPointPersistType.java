/*
 * Hibernate UserType that stores a List of Integer as JSON array text in a CLOB column and reads
 * it back. On load the column text is parsed with json-lib and each element becomes an Integer,
 * with JSON null kept as a null entry; on save the list is copied into a JSONArray and written
 * through the session's LobCreator. SteelThickDetectionPoint uses it for its testValues and
 * avgValues columns.
 */
package com.XXX.data.model.steelthick;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.usertype.UserType;

public class DetectionPointPersistType implements UserType {
    @Override
    public int[] sqlTypes() {
        return new int[]{Types.CLOB};
    }

    @Override
    public Class returnedClass() {
        return ArrayList.class;
    }

    @Override
    public boolean equals(Object x, Object y) throws HibernateException {
        if (x == y) {
            return true;
        }
        if (x == null || x == null) {
            return false;
        }
        return x.equals(y);
    }

    @Override
    public int hashCode(Object x) throws HibernateException {
        return x.hashCode();
    }

    @Override
    public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor session, Object owner) throws HibernateException, SQLException {
        // A null column returns this empty list instead of null, so a list saved as null comes
        // back empty.
        List<Integer> list = new ArrayList<>();
        try {
            String jsonString = rs.getString(names[0]);
            if (jsonString != null) {
                JSONArray jsonArray = JSONArray.fromObject(jsonString);
                for (int i = 0; i < jsonArray.size(); i++) {
                    // Each element is read with getInt, turned to text and parsed back, so stored
                    // text [3,null,7] loads as 3, null, 7.
                    list.add(jsonArray.get(i) instanceof JSONNull ? null : Integer.parseInt(String.valueOf(jsonArray.getInt(i))));
                }
                return list;
            }
        } catch (Exception e) {
            // Any parse failure, including malformed JSON, surfaces as a HibernateException naming
            // the column.
            throw new HibernateException("Invalid detection point data in column " + names[0], e);
        }
        return list;
    }

    @Override
    public void nullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session) throws HibernateException, SQLException {
        if (value == null) {
            st.setNull(index, Types.CLOB);
            return;
        }
        // The cast expects a List of Integer; element order is kept, so a list read back comes out
        // in the order it was saved.
        List<Integer> list = (List) value;
        JSONArray jsonArray = new JSONArray();
        for (Integer integer : list) {
            jsonArray.add(integer);
        }
        // The JSON text is wrapped in a Clob from the session's LobCreator and bound at the given
        // parameter index.
        st.setClob(index, Hibernate.getLobCreator(session).createClob(jsonArray.toString()));
    }

    @Override
    public Object deepCopy(Object value) throws HibernateException {
        return value;
    }

    /**
     * Declaring the value immutable is why deepCopy can hand back the same instance; since the
     * snapshot is that same list, editing a loaded list in place is not seen as a change, so set a
     * new list to have it saved.
     */
    @Override
    public boolean isMutable() {
        return false;
    }

    @Override
    public Serializable disassemble(Object value) throws HibernateException {
        return null;
    }

    @Override
    public Object assemble(Serializable cached, Object owner) throws HibernateException {
        return null;
    }

    @Override
    public Object replace(Object original, Object target, Object owner) throws HibernateException {
        return original;
    }

}
